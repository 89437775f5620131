// Stand-in for PictureSelector's media size result (the same as app.picture.model.Result).
package n6;

public class MediaSize extends app.picture.model.Result {
}
