package co.telnofen.bxsdkdemo.ui.xiaominew.feerk;

import co.telnofen.bxsdkdemo.ui.xiaominew.ypyg.FragmentYpYgHome;

/**
 * A plain web page of the FuZhuang screen: shows the page given to getInstance in its WebView.
 */
public class FragmentFeekrHome extends FragmentYpYgHome {

    /**
     * Returns this subclass. As in the parent, setUrl puts the URL into the arguments.
     */
    public static FragmentFeekrHome getInstance(String url, String nameTitle) {
        FragmentFeekrHome sf = new FragmentFeekrHome();
        sf.setUrl(url);
        return sf;
    }
}
