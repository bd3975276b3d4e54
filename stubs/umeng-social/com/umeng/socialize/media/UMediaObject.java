/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.media;

/** Anything a share session can carry: an image or a platform's content. */
public interface UMediaObject {
}
