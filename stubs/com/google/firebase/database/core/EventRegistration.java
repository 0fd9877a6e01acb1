// Stand-in for the Realtime Database client's EventRegistration: a listener registration.
package com.google.firebase.database.core;

public abstract class EventRegistration {
    /** The registry it joined. */
    public ZombieEventManager registry;
    /** Set once the registration is indexed. */
    public boolean indexed;

    /** Whether it has already joined a registry. */
    public boolean hasRegistry() {
        return registry != null;
    }
}
