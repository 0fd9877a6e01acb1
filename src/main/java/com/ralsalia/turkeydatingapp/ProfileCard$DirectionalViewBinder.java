package com.ralsalia.turkeydatingapp;

import a.h.a.c_2;
import a.h.a.d_2;
import a.h.a.e_2;
import a.h.a.g_2;

import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirectionalView;

/**
 * Binds ProfileCard to profile_card_view for directional swipes. Every callback reaches the card
 * through getResolver().
 */
public class ProfileCard$DirectionalViewBinder extends e_2<ProfileCard, g_2.b_2, SwipeDirectionalView.a_2, c_2> {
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
      final g_2.b_2 swipeView) {
  }

  @Override
  public void bindClick(final ProfileCard resolver, final g_2.b_2 swipeView) {
    // Only the photo opens the profile; taps elsewhere on the card do nothing here.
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
  public void bindSwipeView(g_2.b_2 swipeView) {
    // onResolved, onSwipeTouch and onSwipeCancelState all call setAlpha on this view, so it must
    // be stored before they run.
    this.getResolver().mSwipeView = swipeView;
  }

  @Override
  public void bindSwipingDirection(d_2 direction) {
    this.getResolver().onSwipingDirection(direction);
  }

  @Override
  public void bindSwipeHead(final ProfileCard resolver) {
  }

  @Override
  public void bindViews(final ProfileCard resolver,
      g_2.b_2 view) {
    // These fields must be filled before resolveView, because onResolved writes to them.
    resolver.profileImageView = ((ImageView) view.findViewById(R.id.profileImageView));
    resolver.nameAgeTxt = ((TextView) view.findViewById(R.id.nameAgeTxt));
    resolver.dummy = ((TextView) view.findViewById(R.id.dummyId));
  }

  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    this.getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
  }

  @Override
  public void unbind() {
    final ProfileCard resolver = this.getResolver();
    // Clears nothing when the binder is not nullable. Otherwise the card drops its views and the
    // binder drops the card, so later getResolver() calls return null.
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
  public void bindSwipeInDirectional(d_2 direction) {
    this.getResolver().onSwipeInDirectional(direction);
  }

  @Override
  public void bindSwipeOutDirectional(d_2 direction) {
    this.getResolver().onSwipeOutDirectional(direction);
  }

  @Override
  public void recycleView() {
    final ProfileCard resolver = this.getResolver();
  }
}
