/*
 * Holds one card's title, description and image resource id, read through getters by
 * IntroPagerAdapter and SafeAdapter.
 */
package health.ui.components;

public class IntroSlide {
    public String title;
    public String description;
    public int imageRes;

    public IntroSlide(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }
}
