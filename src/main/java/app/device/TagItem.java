/*
 * A named tag with a changeable selected flag; the one-argument constructor starts it selected.
 */
package app.device;

public final class TagItem {
    public final String name;
    public boolean selected;

    public TagItem(String name) {
        this.name = name;
        this.selected = true;
    }

    public TagItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
