// Stand-in for the realtime database's exception (firebase-database is not served): a refused
// write fails its Task with it, and a value read as a type it cannot be converted to throws it.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
