/*
 * Binds one item view: it looks up the title, subtitle and icon views once at construction and
 * puts a click listener on the whole view, built from ClickLambda with 7 and this holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaren.worldroid.R;

public final class ControlViewHolder extends HolderBase {
    public final ControlOwner owner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public ControlViewHolder(ControlOwner owner, View view) {
        super(view);
        this.owner = owner;
        this.titleView = view.findViewById(R.id.exo_main_text);
        this.subtitleView = view.findViewById(R.id.exo_sub_text);
        this.iconView = view.findViewById(R.id.exo_icon);
        view.setOnClickListener(new ClickLambda(7, this));
    }
}
