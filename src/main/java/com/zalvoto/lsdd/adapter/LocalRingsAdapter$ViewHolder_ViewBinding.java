/*
 * Connects the name, artist and cut views of a local ring row to LocalRingsAdapter.ViewHolder and
 * clears them on unbind. The constructor throws if any of the three ids is missing or has another
 * class. unbind throws on a second call because the first call clears target.
 */
package com.zalvoto.lsdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class LocalRingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalRingsAdapter.ViewHolder target;

  public LocalRingsAdapter$ViewHolder_ViewBinding(LocalRingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.cut = Utils.findRequiredViewAsType(source, R.id.cut, "field 'cut'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalRingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.artist = null;
    target.cut = null;
  }
}
