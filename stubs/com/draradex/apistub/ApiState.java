/*
 * Keeps accounts by username, tokens as random UUIDs mapped to their user, and tables created
 * empty on first use. table() hands out the live list, so areas add and edit records in place and
 * later requests see every change. Ids from nextId count up from 1001, because the counter starts
 * at 1000 and is incremented first. A token lasts until expireToken.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory state of the API stand-in: user accounts with their passwords and issued tokens, and
 * one table of JSON records per kind (organisations, plants, devices, alerts, messages,
 * maintenance records, tags, ...) that the areas fill and read.
 */
public class ApiState {

    public static class User {
        public final long id;
        public final String username;
        public String password;
        public String orgId;
        public String roleId;

        User(long id, String username, String password) {
            this.id = id;
            this.username = username;
            this.password = password;
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();

    public synchronized long nextId() {
        return ids.incrementAndGet();
    }

    public synchronized User addUser(String username, String password) {
        User user = new User(nextId(), username, password);
        users.put(username, user);
        return user;
    }

    public synchronized User user(String username) {
        return users.get(username);
    }

    /** The app sends the SHA-256 hex of the password, and the clear text beside it. */
    public boolean passwordMatches(User user, String sent) {
        return sent != null && (sent.equals(user.password) || sent.equalsIgnoreCase(sha256(user.password)));
    }

    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Ends a token, as when it expires on the server. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** The user of an "authorization" header ("bearer <token>" or the bare token), or null. */
    public synchronized User userByAuthorization(String header) {
        if (header == null) {
            return null;
        }
        String token = header.trim();
        int space = token.lastIndexOf(' ');
        return tokens.get(space >= 0 ? token.substring(space + 1) : token);
    }

    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The record of the table with that "id"; a 404 RESULT_IS_NULL when there is none. */
    public synchronized JSONObject record(String table, String id) throws ApiStub.Fail {
        for (JSONObject r : table(table)) {
            if (r.getString("id").equals(id)) {
                return r;
            }
        }
        throw ApiStub.fail(404, "RESULT_IS_NULL");
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
