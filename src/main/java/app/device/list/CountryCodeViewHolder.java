/*
 * Holder that keeps a RequestHolder for UserCountryAdapter's country rows; its obj field, cast to
 * ConstraintLayout, goes to the x1_2 constructor.
 */
package app.device.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.x1_2;

import app.media.RequestHolder;

public final class CountryCodeViewHolder extends x1_2 {
    public final RequestHolder binding;

    public CountryCodeViewHolder(RequestHolder requestHolder) {
        super((ConstraintLayout) requestHolder.obj);
        this.binding = requestHolder;
    }
}
