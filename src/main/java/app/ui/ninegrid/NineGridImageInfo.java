/*
 * Plain holder of a nine-grid picture's address and size; the fields start as null and 0 until
 * set.
 */
package app.ui.ninegrid;

/**
 * One picture of a nine-grid: its address and the size to show it at.
 */
public class NineGridImageInfo {
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * setWidth and setHeight only forward to setImageWidth and setImageHeight, so both names
     * change the same fields.
     */
    public void setWidth(int imageWidth) {
        setImageWidth(imageWidth);
    }

    public void setHeight(int imageHeight) {
        setImageHeight(imageHeight);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
