/*
 * Empty Serializable base; UserInfo extends it to become serializable.
 */
package app.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
