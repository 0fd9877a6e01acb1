/*
 * Binds a profile card to a plain, non-directional swipe stack. It inflates profile_card_view,
 * hands the card's image, name-age and id views to the ProfileCard, and stores the swipe frame for
 * alpha changes. Only click, cancel state and resolve reach the card. The swipe-in, swipe-out and
 * touch callbacks are empty, so no likes, seen marks or fading happen through this binder.
 */
package com.ralsalia.turkeydatingapp;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;

import android.widget.ImageView;
import android.widget.TextView;

public class ProfileCard$SwipeViewBinder extends SwipeViewBinder<ProfileCard, FrameView, SwipeOption, SwipeDecor> {
  public ProfileCard$SwipeViewBinder(ProfileCard resolver) {
    super(resolver, R.layout.profile_card_view, false);
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeCancelState() {
    // Restores full opacity on the stored swipe frame; bindSwipeView must have run first, or the
    // card has no frame to update.
    this.getResolver().onSwipeCancelState();
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindViewPosition(final ProfileCard resolver, int position) {
  }

  @Override
  public void bindLongClick(final ProfileCard resolver,
      final FrameView swipeView) {
  }

  @Override
  public void bindClick(final ProfileCard resolver, final FrameView swipeView) {
    swipeView.findViewById(R.id.profileImageView).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        resolver.onClick();
      }
    });
  }

  @Override
  public void bindSwipeView(FrameView swipeView) {
    // Kept on the card so onResolved and onSwipeCancelState can set its alpha.
    this.getResolver().mSwipeView = swipeView;
  }

  @Override
  public void bindSwipeHead(final ProfileCard resolver) {
  }

  @Override
  public void bindViews(final ProfileCard resolver,
      FrameView view) {
    resolver.profileImageView = ((ImageView) view.findViewById(R.id.profileImageView));
    resolver.nameAgeTxt = ((TextView) view.findViewById(R.id.nameAgeTxt));
    resolver.dummy = ((TextView) view.findViewById(R.id.dummyId));
  }

  @Override
  public void unbind() {
    final ProfileCard resolver = this.getResolver();
    // Clearing is skipped when there is no resolver or the binder is not nullable; otherwise every
    // view reference on the card and the binder's own resolver links are dropped.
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

  @Override
  public void bindSwipeIn(final ProfileCard resolver) {
  }

  @Override
  public void bindSwipeOut(final ProfileCard resolver) {
  }
}
