/*
 * Binds a profile card to a directional swipe stack. It inflates profile_card_view, copies the
 * image, name-age and id views into the ProfileCard's public fields, and forwards swipe events to
 * the card. Touch movement drives the card's fade, and a cancelled swipe restores full opacity. A
 * swipe in or out in a direction records seen and like state and counts toward the interstitial
 * ad. bindViews must run before resolveView, because onResolved writes into the views it assigns.
 */
package com.ralsalia.turkeydatingapp;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;

import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirectionalView;

public class ProfileCard$DirectionalViewBinder extends SwipeDirectionalViewBinder<ProfileCard, FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
  public ProfileCard$DirectionalViewBinder(ProfileCard resolver) {
    super(resolver, R.layout.profile_card_view, false);
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeOut(final ProfileCard resolver) {
  }

  @Override
  public void bindSwipeCancelState() {
    // A swipe that is abandoned goes back to full opacity, undoing the fade applied during the
    // drag.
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
    // Only the profile image opens the profile; taps elsewhere on the card are not wired here.
    swipeView.findViewById(R.id.profileImageView).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        resolver.onClick();
      }
    });
  }

  @Override
  public void bindSwipeIn(final ProfileCard resolver) {
  }

  @Override
  public void bindSwipeView(FrameView swipeView) {
    // Stores the frame so the card can change its alpha; onResolved, onSwipeTouch and
    // onSwipeCancelState all use this reference.
    this.getResolver().mSwipeView = swipeView;
  }

  @Override
  public void bindSwipingDirection(SwipeDirection direction) {
    this.getResolver().onSwipingDirection(direction);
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
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    // Passes the start and current coordinates on every move, so the card can recompute its alpha
    // from the drag distance.
    this.getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
  }

  @Override
  public void unbind() {
    final ProfileCard resolver = this.getResolver();
    // When the resolver is already gone or the binder is not nullable, nothing is cleared and the
    // view references stay on the card.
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
  public void bindSwipeInDirectional(SwipeDirection direction) {
    this.getResolver().onSwipeInDirectional(direction);
  }

  @Override
  public void bindSwipeOutDirectional(SwipeDirection direction) {
    this.getResolver().onSwipeOutDirectional(direction);
  }

  @Override
  public void recycleView() {
    final ProfileCard resolver = this.getResolver();
  }
}
