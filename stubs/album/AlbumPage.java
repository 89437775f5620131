package album;

import picker.DialogHandle;

// Stand-in for the PictureSelector album page (outside code): the loading dialog it shows.
public class AlbumPage extends androidx.fragment.app.Fragment {
    public DialogHandle loadingDialog;
}
