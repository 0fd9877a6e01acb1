/*
 * Binds a profile card as an ordinary list item. It inflates profile_card_view, assigns the card's
 * image, name-age and id views, opens the profile when the image is tapped, and fills the views
 * through onResolved. There is no swipe frame here, so this binder never sets the card's
 * mSwipeView.
 */
package com.ralsalia.turkeydatingapp;

import com.mindorks.placeholderview.ViewBinder;

import android.widget.ImageView;
import android.widget.TextView;

public class ProfileCard$ViewBinder extends ViewBinder<ProfileCard, android.view.View> {
  public ProfileCard$ViewBinder(ProfileCard resolver) {
    super(resolver, R.layout.profile_card_view, false);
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
  public void bindViews(final ProfileCard resolver,
      android.view.View view) {
    resolver.profileImageView = ((ImageView) view.findViewById(R.id.profileImageView));
    resolver.nameAgeTxt = ((TextView) view.findViewById(R.id.nameAgeTxt));
    resolver.dummy = ((TextView) view.findViewById(R.id.dummyId));
  }

  @Override
  public void unbind() {
    final ProfileCard resolver = this.getResolver();
    // Returns early when no resolver is attached or the binder is not nullable; otherwise it
    // releases all four view references and detaches the resolver.
    if (resolver == null || !this.isNullable()) return;
    resolver.profileImageView = null;
    resolver.nameAgeTxt = null;
    resolver.mSwipeView = null;
    resolver.dummy = null;
    this.setResolver(null);
    this.setAnimationResolver(null);
  }

  @Override
  public void resolveView(final ProfileCard resolver) {
    resolver.onResolved();
  }

  @Override
  public void recycleView() {
    final ProfileCard resolver = this.getResolver();
  }
}
