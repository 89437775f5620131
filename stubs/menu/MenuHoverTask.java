package menu;

// Stand-in for appcompat's delayed sub-menu hover task: what it was posted for.
public class MenuHoverTask implements Runnable {
    public final Object owner;
    public final MenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;
    public boolean ran;

    public MenuHoverTask(Object owner, MenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.ran = true;
    }
}
