// Stand-in for the Realtime Database client's registration registry (ZombieEventManager):
// registrations by registration.
package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZombieEventManager {
    public static final ZombieEventManager INSTANCE = new ZombieEventManager();
    public final Map<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();
}
