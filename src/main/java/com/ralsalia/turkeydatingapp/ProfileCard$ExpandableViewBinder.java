/*
 * Binds a profile card as an expandable list item, using the same layout and view fields as the
 * swipe binders but with no swipe callbacks. Tapping the profile image opens the profile, and
 * tapping elsewhere on the item toggles between expanded and collapsed. resolveView fills the
 * views once bindViews has assigned them.
 */
package com.ralsalia.turkeydatingapp;

import com.mindorks.placeholderview.ExpandableViewBinder;

import android.widget.ImageView;
import android.widget.TextView;

public class ProfileCard$ExpandableViewBinder extends ExpandableViewBinder<ProfileCard, android.view.View> {
  public ProfileCard$ExpandableViewBinder(ProfileCard resolver) {
    super(resolver, R.layout.profile_card_view, false, false, false);
  }

  @Override
  public void bindViewPosition(final ProfileCard resolver, int position) {
  }

  @Override
  public void bindLongClick(final ProfileCard resolver,
      final android.view.View view) {
  }

  @Override
  public void bindClick(final ProfileCard resolver,
      final android.view.View view) {
    view.findViewById(R.id.profileImageView).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        resolver.onClick();
      }
    });
  }

  @Override
  public void bindCollapse(final ProfileCard resolver) {
  }

  @Override
  public void bindToggle(final ProfileCard resolver,
      final android.view.View view) {
    // The whole item view toggles on click; the image keeps its own listener from bindClick, so
    // taps on the image open the profile instead of toggling.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        if(isExpanded()) {
          collapse();
        } else {
          expand();
        }
      }
    });
  }

  @Override
  public void bindViews(final ProfileCard resolver,
      android.view.View view) {
    // These assignments must come before resolveView, because onResolved reads all three fields.
    resolver.profileImageView = ((ImageView) view.findViewById(R.id.profileImageView));
    resolver.nameAgeTxt = ((TextView) view.findViewById(R.id.nameAgeTxt));
    resolver.dummy = ((TextView) view.findViewById(R.id.dummyId));
  }

  @Deprecated
  @Override
  public void bindAnimation(int from, int frameCount, android.view.View view) {
  }

  @Override
  public void bindParentPosition(int position) {
  }

  @Override
  public void bindChildPosition(int position) {
  }

  @Override
  public void bindExpand(final ProfileCard resolver) {
  }

  @Override
  public void resolveView(final ProfileCard resolver) {
    resolver.onResolved();
  }

  @Override
  public void recycleView() {
    final ProfileCard resolver = this.getResolver();
  }

  @Deprecated
  @Override
  public void unbind() {
  }
}
