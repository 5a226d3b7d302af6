package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;

import b.c.b.q.a_2;
import b.c.b.q.b_2;
import b.c.b.q.d_2;
import b.c.b.q.e_2;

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
    private static ComponentContainer container(Set<e_2> versions) {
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
        UserAgentPublisher publisher = b_2.a.create(container(new LinkedHashSet<>(List.of(
                new a_2("fire-android", "30"), new a_2("health", "1.0")))));
        assertEquals("fire-android/30 health/1.0", publisher.getUserAgent());
        d_2.b().a.add(new a_2("kotlin", "1.4"));
        assertEquals("fire-android/30 health/1.0 kotlin/1.4", publisher.getUserAgent());
        d_2.b().a.clear();
    }
}
