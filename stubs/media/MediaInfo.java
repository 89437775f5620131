// Stand-in for PictureSelector's media extra info: size, rotation and duration of a file.
package media;

public class MediaInfo {
    public int width;
    public int height;
    public String rotation;
    public long duration;
}
