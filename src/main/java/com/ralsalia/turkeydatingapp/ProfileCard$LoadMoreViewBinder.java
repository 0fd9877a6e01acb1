/*
 * Extends the plain profile-card binder with a load-more hook that does nothing.
 */
package com.ralsalia.turkeydatingapp;

public class ProfileCard$LoadMoreViewBinder extends ProfileCard$ViewBinder {
  public ProfileCard$LoadMoreViewBinder(ProfileCard resolver) {
    super(resolver);
  }

  public void bindLoadMore(final ProfileCard resolver) {
  }
}
