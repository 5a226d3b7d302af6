/*
 * Tests that the publisher built by UserAgentPublisherFactory joins library versions as
 * name/version with spaces: first the container's set, in its order, then VersionRegistrar's
 * shared set. That set is filled only after the publisher is built, so the second assertion shows
 * it is read again on each getUserAgent call.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;

import b.c.b.q.AutoValue_LibraryVersion;
import b.c.b.q.VersionRegistrar;
import b.c.b.q.LibraryVersion;
import b.c.b.q.UserAgentPublisherFactory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {

    /** The container the Firebase runtime hands to a factory, holding the registered versions. */
    @SuppressWarnings("unchecked")
    private static ComponentContainer container(Set<LibraryVersion> versions) {
        // Only setOf answers, with the given set for whatever type is asked; the other three
        // lookups give null.
        return new ComponentContainer() {
            public <T> T get(Class<T> type) {
                return null;
            }

            public <T> Provider<T> getProvider(Class<T> type) {
                return null;
            }

            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) versions;
            }

            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        };
    }

    @Test
    public void userAgentNamesTheContainersVersionsThenTheSharedOnes() {
        // A LinkedHashSet keeps insertion order, which fixes the order the expected string relies
        // on.
        UserAgentPublisher publisher = UserAgentPublisherFactory.INSTANCE.create(
                container(new LinkedHashSet<>(List.of(new AutoValue_LibraryVersion("fire-android", "30"),
                        new AutoValue_LibraryVersion("health", "1.0")))));
        assertEquals("fire-android/30 health/1.0", publisher.getUserAgent());
        VersionRegistrar.getInstance().versions.add(new AutoValue_LibraryVersion("kotlin", "1.4"));
        assertEquals("fire-android/30 health/1.0 kotlin/1.4", publisher.getUserAgent());
        // Empties the shared set again so the kotlin entry added above doesn't outlast this test.
        VersionRegistrar.getInstance().versions.clear();
    }
}
