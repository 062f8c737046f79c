package common;

/**
 * An icon pack the icon page suggests installing; its icon is the asset
 * recommended_icon_packs/&lt;packageName&gt;.png.
 */
public class RecommendedIconPack {
    /**
     * Also names the icon asset, so it must match the PNG's base name.
     */
    public String packageName;
    public String name;
    public String description;
    public String hint;
}
