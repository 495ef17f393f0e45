package co.telnofen.bxsdkdemo.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the bottom bar: its title and its icons when selected and not.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * The tab bar shows one title in both states, so the selected title only has to match title.
     */
    public TabEntity(String selectedTitle, String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * The only title the tab bar gets, in both states; the constructor drops selectedTitle.
     */
    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
