/*
 * Binds a search bar whose views (an edit field, a clear icon and a search text) are inflated
 * straight into a supplied parent. inflate attaches them and binds the parent. bind finds the
 * three views in order and builds the binding only once all of them are present.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

import java.util.Objects;

public final class CommonSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final TextView tvSearch;

  private CommonSearchViewBinding(@NonNull View rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivClean, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, since it receives the inflated views and becomes the root returned by
    // getRoot.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it holds the first missing view. For
    // example, if et_search and iv_clean are found but tv_search is not, the message names
    // tv_search.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new CommonSearchViewBinding(rootView, etSearch, ivClean, tvSearch);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
