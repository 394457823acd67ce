/*
 * An empty marker type with no data; its type alone identifies the event.
 */
package app.util;

public class ServerChangedEvent
{
}
