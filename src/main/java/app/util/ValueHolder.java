package app.util;

public class ValueHolder
{
    public String value;
}
