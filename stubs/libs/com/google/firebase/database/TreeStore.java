// Stand-in for Firebase Realtime Database (not served by any registry): the one in-process tree that all
// references read and write, seeded from the data file database.json on the class path, and the
// listeners registered on its paths. Every listener is called on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class TreeStore {

    private static final class Registration {
        final DatabaseReference ref;
        final Object listener;
        final boolean once;

        Registration(DatabaseReference ref, Object listener, boolean once) {
            this.ref = ref;
            this.listener = listener;
            this.once = once;
        }
    }

    private final Map<String, Object> root = ValueMapper.newNode();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TreeStore(InputStream seed) {
        if (seed == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = seed.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            Object tree = fromJson(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
            if (tree != null) {
                root.putAll((Map<String, Object>) tree);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read the database data file", e);
        } finally {
            try {
                seed.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> node = ValueMapper.newNode();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object child = fromJson(object.get(key));
                if (child != null) {
                    node.put(key, child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> node = ValueMapper.newNode();
            for (int index = 0; index < array.length(); index++) {
                Object child = fromJson(array.get(index));
                if (child != null) {
                    node.put(String.valueOf(index), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Number) {
            return ValueMapper.normalize((Number) json);
        }
        return json;
    }

    /** The segments of a slash-separated path; empty segments are dropped. */
    static List<String> segments(String path) {
        // A segment keeps any characters here, unlike Firebase, whose child paths may not contain
        // '.', '#', '$', '[' or ']' and throw a DatabaseException for them.
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    @SuppressWarnings("unchecked")
    static Object nodeAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(segment);
        }
        return node;
    }

    synchronized Object read(List<String> path) {
        return ValueMapper.copy(nodeAt(root, path));
    }

    /** Puts a stored-form value (null removes) at the path and tells every listener whose data changed. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object tree) {
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (related(registration.ref.path, path)) {
                affected.add(registration);
                before.add(read(registration.ref.path));
            }
        }
        if (path.isEmpty()) {
            root.clear();
            if (tree instanceof Map) {
                root.putAll((Map<String, Object>) tree);
            }
        } else {
            Map<String, Object> node = root;
            boolean reachable = true;
            for (String segment : path.subList(0, path.size() - 1)) {
                Object next = node.get(segment);
                if (!(next instanceof Map)) {
                    if (tree == null) {
                        reachable = false;
                        break;
                    }
                    next = ValueMapper.newNode();
                    node.put(segment, next);
                }
                node = (Map<String, Object>) next;
            }
            if (reachable) {
                String last = path.get(path.size() - 1);
                if (tree == null) {
                    node.remove(last);
                } else {
                    node.put(last, tree);
                }
            }
            prune(root, path, 0);
        }
        for (int index = 0; index < affected.size(); index++) {
            Registration registration = affected.get(index);
            Object after = read(registration.ref.path);
            if (registration.listener instanceof ValueEventListener) {
                if (!equal(before.get(index), after)) {
                    postValue(registration, after);
                }
            } else {
                postChildChanges(registration, before.get(index), after);
            }
        }
    }

    /** Drops the maps along the path that were left empty: the database keeps no empty nodes. */
    @SuppressWarnings("unchecked")
    private static void prune(Map<String, Object> node, List<String> path, int depth) {
        if (depth >= path.size()) {
            return;
        }
        Object child = node.get(path.get(depth));
        if (child instanceof Map) {
            prune((Map<String, Object>) child, path, depth + 1);
            if (((Map<String, Object>) child).isEmpty()) {
                node.remove(path.get(depth));
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int common = Math.min(a.size(), b.size());
        return a.subList(0, common).equals(b.subList(0, common));
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    synchronized void addValueListener(DatabaseReference ref, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(ref, listener, once);
        registrations.add(registration);
        postValue(registration, read(ref.path));
    }

    synchronized void addChildListener(DatabaseReference ref, ChildEventListener listener) {
        Registration registration = new Registration(ref, listener, false);
        registrations.add(registration);
        postChildChanges(registration, null, read(ref.path));
    }

    synchronized void removeListener(Object listener) {
        for (Iterator<Registration> iterator = registrations.iterator(); iterator.hasNext(); ) {
            if (iterator.next().listener == listener) {
                iterator.remove();
            }
        }
    }

    private void postValue(final Registration registration, final Object value) {
        post(registration, new Runnable() {
            @Override
            public void run() {
                ((ValueEventListener) registration.listener).onDataChange(new DataSnapshot(registration.ref, value));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void postChildChanges(final Registration registration, Object before, Object after) {
        final Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before
                : Collections.<String, Object>emptyMap();
        final Map<String, Object> now = after instanceof Map ? (Map<String, Object>) after
                : Collections.<String, Object>emptyMap();
        final ChildEventListener listener = (ChildEventListener) registration.listener;
        for (final Map.Entry<String, Object> entry : old.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(registration.ref.child(entry.getKey()), entry.getValue()));
                    }
                });
            }
        }
        String previous = null;
        for (final Map.Entry<String, Object> entry : now.entrySet()) {
            final String previousKey = previous;
            final boolean added = !old.containsKey(entry.getKey());
            if (added || !equal(old.get(entry.getKey()), entry.getValue())) {
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        DataSnapshot snapshot = new DataSnapshot(registration.ref.child(entry.getKey()), entry.getValue());
                        if (added) {
                            listener.onChildAdded(snapshot, previousKey);
                        } else {
                            listener.onChildChanged(snapshot, previousKey);
                        }
                    }
                });
            }
            previous = entry.getKey();
        }
    }

    /** Runs the call on the main looper if the listener is still registered then. */
    private void post(final Registration registration, final Runnable call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (TreeStore.this) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                    if (registration.once) {
                        registrations.remove(registration);
                    }
                }
                call.run();
            }
        });
    }
}
