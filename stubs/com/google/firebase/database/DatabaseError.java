// Stand-in for the realtime database's error type (firebase-database is not served); the app
// uses it only as the type of onCancelled's argument.
package com.google.firebase.database;

public class DatabaseError {
}
