/*
 * Stand-in for chihane.jdaddressselector's Street (not served): one region of the picker.
 */
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
