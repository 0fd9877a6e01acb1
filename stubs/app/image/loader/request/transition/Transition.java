// Stand-in for an image loader's transition type: how a loaded resource is brought on screen.
package app.image.loader.request.transition;

public interface Transition {
}
