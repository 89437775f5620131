package app.picture.model;

/** Stand-in for PictureSelector's media size result. */
public class Result {
    public int width;
    public int height;
}
