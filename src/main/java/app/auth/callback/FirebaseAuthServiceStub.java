/*
 * Decodes incoming auth-service transactions. Each transaction code selects a fixed sequence of
 * reads from the input parcel: strings, typed request objects or both, followed by a callbacks
 * binder. It then calls one handler with those values. The binder becomes an AuthCallbacks in one
 * of two ways: the local object is taken when one is registered under the callbacks descriptor,
 * and otherwise the binder is wrapped in AuthCallbacksProxy. The handlers are not defined in this
 * class, so a subclass or a supertype supplies them. After a handler returns, only the
 * no-exception marker is written to the reply, and unknown codes return false with nothing
 * written.
 */
package app.auth.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zza;
import com.google.android.gms.internal.firebase_auth.zzbn;
import com.google.android.gms.internal.firebase_auth.zzbp;
import com.google.android.gms.internal.firebase_auth.zzbr;
import com.google.android.gms.internal.firebase_auth.zzbt;
import com.google.android.gms.internal.firebase_auth.zzbv;
import com.google.android.gms.internal.firebase_auth.zzbx;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zzcd;
import com.google.android.gms.internal.firebase_auth.zzcf;
import com.google.android.gms.internal.firebase_auth.zzch;
import com.google.android.gms.internal.firebase_auth.zzcj;
import com.google.android.gms.internal.firebase_auth.zzcl;
import com.google.android.gms.internal.firebase_auth.zzcn;
import com.google.android.gms.internal.firebase_auth.zzcp;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzcx;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.android.gms.internal.firebase_auth.zzdd;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdl;
import com.google.android.gms.internal.firebase_auth.zzdn;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzdr;
import com.google.android.gms.internal.firebase_auth.zzdt;
import com.google.android.gms.internal.firebase_auth.zzdv;
import com.google.android.gms.internal.firebase_auth.zzdx;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfm;

import auth.model.ActionCodeSettings;
import auth.model.ListenerCallback;
import auth.model.UserProfileChangeRequest;
import auth.model.ValueHolder;

/**
 * Abstract base that maps transaction codes onto handler methods. It declares no fields of its
 * own, so each dispatch works only on the two parcels and the one callbacks object it builds for
 * that call.
 */
public abstract class FirebaseAuthServiceStub extends zza implements AuthService {
    /**
     * Passes the service descriptor string to the zza constructor. No other setup happens here.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Runs once per incoming transaction. The nested switches act as one lookup over the codes 1
     * to 29, 101 to 109, 111 to 117, 119 to 124 and 126 to 135. Any other code, such as 0, 110,
     * 118 or 125, reaches the innermost default and returns false before anything is written to
     * out. For a known code, the matching case reads its arguments, resolves the callback and
     * calls the handler. Control then leaves every switch to write the no-exception marker and
     * return true. A handler that throws skips that marker, because the exception propagates
     * first.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Each call ends with a callbacks binder: a local one is used directly, a remote one is wrapped in a proxy.
        AuthCallbacks callback = null;
        // Every case ends in break, so exactly one case runs per call and the shared callback
        // local is assigned at most once. A null binder leaves it null, and the handler then
        // receives null as its callback.
        switch (code) {
            // Code 1 reads one string, then the binder, and calls getAccessToken. Parcel reads are
            // positional, so the writer must emit the string before the binder or every read here
            // is misaligned.
            case 1: {
                String refreshToken = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the object attached under exactly this
                    // descriptor when the binder lives in the same process, and null for a binder
                    // from another process. The literal must match the callbacks' own descriptor
                    // character for character, or every call ends up with a proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // A null result, or a local object that is not an AuthCallbacks, goes to the
                    // proxy branch, since instanceof is false for null.
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        // The proxy is built around the raw binder, so the handler gets an
                        // AuthCallbacks in either branch and does not need to know whether the
                        // caller is local.
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                // The handler runs on the same thread as this dispatch. Control only reaches the
                // reply write after it returns.
                getAccessToken(refreshToken, callback);
                break;
            }
            // Code 2 has the same layout as code 1, one string then the binder, but calls
            // signInWithCustomToken. Because the two layouts are identical, the code number alone
            // decides which handler receives the string.
            case 2: {
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                signInWithCustomToken(token, callback);
                break;
            }
            // Code 3 reads a zzfm object as its first value, using zzd.zza with zzfm.CREATOR, and
            // only then the binder. Code 22 uses the same two-argument call shape with a zzfe
            // object, so the declared type of request is what separates them.
            case 3: {
                zzfm request = zzd.zza(in, zzfm.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                // Java picks the sendRequest overload at compile time from the declared type of
                // request. Changing that declaration can silently bind a different overload that
                // accepts the new type.
                sendRequest(request, callback);
                break;
            }
            // Code 4 reads a string, then a UserProfileChangeRequest, then the binder. It shares
            // the sendRequest(String, X, callback) shape with codes 12 and 24, which differ only
            // in the type of the second argument: zzfm and ListenerCallback.
            case 4: {
                String token = in.readString();
                UserProfileChangeRequest profileChangeRequest = zzd.zza(in, UserProfileChangeRequest.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(token, profileChangeRequest, callback);
                break;
            }
            // Codes 5, 6 and 7 share one layout, two strings then the binder. Only the code picks
            // which of the three email-and-password handlers runs.
            case 5: {
                // Two strings are read in order. The handler takes both as String, so swapping
                // email and password in the call still compiles but silently passes each into the
                // other's slot.
                String email = in.readString();
                String password = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                signInWithEmailAndPassword(email, password, callback);
                break;
            }
            // Code 6 uses the same reads as code 5. The first string read becomes the first
            // argument of createUserWithEmailAndPassword, the second string the second.
            case 6: {
                String email = in.readString();
                String password = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                createUserWithEmailAndPassword(email, password, callback);
                break;
            }
            case 7: {
                // Two strings, then the binder. The order of email and password is fixed by the
                // caller's write order.
                String email = in.readString();
                String password = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                // reauthenticateWithEmailPassword receives the strings in read order, with the
                // first string as email and the second as password.
                reauthenticateWithEmailPassword(email, password, callback);
                break;
            }
            // Code 8 reads the action code first and the new password second. Both are strings, so
            // only the read order ties each value to its parameter of confirmPasswordReset.
            case 8: {
                String actionCode = in.readString();
                String newPassword = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                confirmPasswordReset(actionCode, newPassword, callback);
                break;
            }
            // Code 9 reads a single string named email and passes it to forwardToken. Code 15 has
            // the identical layout but calls dispatchToken instead.
            case 9: {
                String email = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                forwardToken(email, callback);
                break;
            }
            // Code 10 reads one string and passes it to deleteUser together with whatever callback
            // was resolved, null included when no binder was written.
            case 10: {
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                deleteUser(token, callback);
                break;
            }
            // Code 11 reads three strings in order (email, password, token) before the binder,
            // then calls the three-string sendRequest overload. A writer sending only two strings
            // would shift the third readString onto the binder slot and misalign the binder read
            // that follows.
            case 11: {
                String email = in.readString();
                String password = in.readString();
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(email, password, token, callback);
                break;
            }
            // Code 12 reads the token string before the zzfm object. Code 3 sends a zzfm alone, so
            // this is the variant with a leading token, and it binds sendRequest(String, zzfm,
            // callback).
            case 12: {
                String token = in.readString();
                zzfm request = zzd.zza(in, zzfm.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(token, request, callback);
                break;
            }
            // Code 13 reads one token string for unlinkEmailCredential. Compare code 21, which
            // reads a provider id before the token and calls unlinkFederatedCredential.
            case 13: {
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                unlinkEmailCredential(token, callback);
                break;
            }
            // Code 14 reads the token first and the email second, the reverse of the email-first
            // layout in codes 5 to 7. A writer modeled on those cases would hand updateEmail its
            // two values swapped.
            case 14: {
                String token = in.readString();
                String email = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                updateEmail(token, email, callback);
                break;
            }
            // Code 15 reads one string, then the binder, and hands the string to dispatchToken.
            case 15: {
                String email = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                dispatchToken(email, callback);
                break;
            }
            // Code 16 carries no arguments before the binder, so the binder is the first and only
            // value read. It calls the sendRequest overload that takes only the callback.
            case 16: {
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(callback);
                break;
            }
            // Code 17 reads one token and calls the two-argument sendEmailVerification. Code 25
            // calls the three-argument overload, which adds an ActionCodeSettings.
            case 17: {
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendEmailVerification(token, callback);
                break;
            }
            // Code 18 passes a bare action-code string to applyActionCodeDeprecated. Code 120
            // reaches applyActionCode with a zzbn object instead.
            case 18: {
                String actionCode = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                applyActionCodeDeprecated(actionCode, callback);
                break;
            }
            // Code 19 reads one token string, then the binder, and calls reload with both.
            case 19: {
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                reload(token, callback);
                break;
            }
            // Code 20 reads one string, stored as tenantId, for getProjectConfig. A null string
            // written by the caller comes back from readString as null and is passed on unchanged.
            case 20: {
                String tenantId = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                getProjectConfig(tenantId, callback);
                break;
            }
            // Two strings, then the binder. Swapping providerId and token compiles but misroutes them.
            case 21: {
                String providerId = in.readString();
                String token = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                unlinkFederatedCredential(providerId, token, callback);
                break;
            }
            // Code 22 reads a zzfe object and binds the sendRequest overload for zzfe. This is a
            // different overload from code 3's zzfm one, even though the call text is the same.
            case 22: {
                zzfe request = zzd.zza(in, zzfe.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(request, callback);
                break;
            }
            // Code 23 reads a ListenerCallback object, then the binder. It differs from code 24
            // only by the missing leading token string.
            case 23: {
                ListenerCallback listenerCallback = zzd.zza(in, ListenerCallback.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(listenerCallback, callback);
                break;
            }
            // Code 24 reads a token string, a ListenerCallback and the binder, in that order, and
            // routes them to sendRequest(String, ListenerCallback, callback).
            case 24: {
                String token = in.readString();
                ListenerCallback listenerCallback = zzd.zza(in, ListenerCallback.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(token, listenerCallback, callback);
                break;
            }
            // Code 25 reads a token string and an ActionCodeSettings before the binder, then calls
            // the settings-taking sendEmailVerification overload.
            case 25: {
                String token = in.readString();
                ActionCodeSettings actionCodeSettings = zzd.zza(in, ActionCodeSettings.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendEmailVerification(token, actionCodeSettings, callback);
                break;
            }
            // Codes 26 and 28 read the same layout: a string, then ActionCodeSettings, then the
            // binder. The code number alone chooses submitWithSettings here and postWithSettings
            // in code 28.
            case 26: {
                String email = in.readString();
                ActionCodeSettings actionCodeSettings = zzd.zza(in, ActionCodeSettings.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                submitWithSettings(email, actionCodeSettings, callback);
                break;
            }
            // Code 27 reads only an action-code string for checkActionCodeDeprecated. Code 119
            // reaches checkActionCode with a zzbt object.
            case 27: {
                String actionCode = in.readString();
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                checkActionCodeDeprecated(actionCode, callback);
                break;
            }
            // Code 28 passes its string and settings to postWithSettings. The read order matches
            // code 26.
            case 28: {
                String email = in.readString();
                ActionCodeSettings actionCodeSettings = zzd.zza(in, ActionCodeSettings.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                postWithSettings(email, actionCodeSettings, callback);
                break;
            }
            // Code 29 reads a ValueHolder object and binds the sendRequest overload for that type,
            // the last case in the low-numbered range.
            case 29: {
                ValueHolder valueHolder = zzd.zza(in, ValueHolder.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        callback = (AuthCallbacks) localInterface;
                    } else {
                        callback = new AuthCallbacksProxy(binder);
                    }
                }
                sendRequest(valueHolder, callback);
                break;
            }
            // Codes outside 1 to 29 arrive here, and the next switch is tried. Each default is the
            // last clause of its switch, so a break inside an inner switch ends that switch and
            // then runs off the end of every enclosing one to the reply write. A case placed after
            // one of these defaults would instead be fallen into.
            default:
                // This block covers 101 to 109. Each case reads exactly one request object and
                // then the binder, with no strings.
                switch (code) {
                    case 101: {
                        // Every case in this range calls sendRequest, so the overload is chosen
                        // only by the declared type of request, here zzcf.
                        zzcf request = zzd.zza(in, zzcf.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 102 reads a zzdd object, then the binder, and binds the zzdd overload
                    // of sendRequest.
                    case 102: {
                        zzdd request = zzd.zza(in, zzdd.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 103 reads a zzdb object, then the binder, with the same single-object
                    // layout.
                    case 103: {
                        zzdb request = zzd.zza(in, zzdb.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 104 reads a zzdv object, then the binder.
                    case 104: {
                        zzdv request = zzd.zza(in, zzdv.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 105 reads a zzbp object, then the binder. The object must come first,
                    // or the binder read consumes the wrong data.
                    case 105: {
                        zzbp request = zzd.zza(in, zzbp.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 106 reads a zzbr object, then the binder.
                    case 106: {
                        zzbr request = zzd.zza(in, zzbr.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 107 reads a zzbx object, then the binder.
                    case 107: {
                        zzbx request = zzd.zza(in, zzbx.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 108 reads a zzdf object, then the binder.
                    case 108: {
                        zzdf request = zzd.zza(in, zzdf.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 109 reads a zzch object, then the binder. It is the last code in this
                    // block, so 110 falls to the default below.
                    case 109: {
                        zzch request = zzd.zza(in, zzch.CREATOR);
                        IBinder binder = in.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof AuthCallbacks) {
                                callback = (AuthCallbacks) localInterface;
                            } else {
                                callback = new AuthCallbacksProxy(binder);
                            }
                        }
                        sendRequest(request, callback);
                        break;
                    }
                    // Code 110 has no case in this block or in any later one, so it passes through
                    // this default and every later one to reach return false.
                    default:
                        // This block covers 111 to 117 and uses the same one-object-then-binder
                        // layout as 101 to 109.
                        switch (code) {
                            case 111: {
                                zzcj request = zzd.zza(in, zzcj.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 112 reads a zzcl object, then the binder, and binds the zzcl
                            // overload of sendRequest.
                            case 112: {
                                zzcl request = zzd.zza(in, zzcl.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 113 reads a zzdr object, then the binder.
                            case 113: {
                                zzdr request = zzd.zza(in, zzdr.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 114 reads a zzdt object, then the binder.
                            case 114: {
                                zzdt request = zzd.zza(in, zzdt.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 115 reads a zzcp object, then the binder.
                            case 115: {
                                zzcp request = zzd.zza(in, zzcp.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 116 reads a zzcz object, then the binder.
                            case 116: {
                                zzcz request = zzd.zza(in, zzcz.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 117 reads a zzbz object, then the binder. It ends this block,
                            // and 118 continues to the default.
                            case 117: {
                                zzbz request = zzd.zza(in, zzbz.CREATOR);
                                IBinder binder = in.readStrongBinder();
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof AuthCallbacks) {
                                        callback = (AuthCallbacks) localInterface;
                                    } else {
                                        callback = new AuthCallbacksProxy(binder);
                                    }
                                }
                                sendRequest(request, callback);
                                break;
                            }
                            // Code 118 falls through here and, like 110, has no case anywhere, so
                            // it ends at return false.
                            default:
                                // This block covers 119 to 124. Codes 119 and 120 are the only
                                // object-reading cases that call a handler other than sendRequest.
                                switch (code) {
                                    case 119: {
                                        zzbt request = zzd.zza(in, zzbt.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        // checkActionCode receives the zzbt object decoded above,
                                        // not a plain string as in code 27.
                                        checkActionCode(request, callback);
                                        break;
                                    }
                                    case 120: {
                                        zzbn request = zzd.zza(in, zzbn.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        // applyActionCode receives the zzbn object, the
                                        // counterpart of code 18's string form.
                                        applyActionCode(request, callback);
                                        break;
                                    }
                                    // Code 121 reads a zzbv object, then the binder, and returns
                                    // to the plain sendRequest pattern.
                                    case 121: {
                                        zzbv request = zzd.zza(in, zzbv.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        sendRequest(request, callback);
                                        break;
                                    }
                                    // Code 122 reads a zzcv object, then the binder.
                                    case 122: {
                                        zzcv request = zzd.zza(in, zzcv.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        sendRequest(request, callback);
                                        break;
                                    }
                                    // Code 123 reads a zzdj object, then the binder.
                                    case 123: {
                                        zzdj request = zzd.zza(in, zzdj.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        sendRequest(request, callback);
                                        break;
                                    }
                                    // Code 124 reads a zzcn object, then the binder. It is the
                                    // last code in this block, so 125 goes on to the default.
                                    case 124: {
                                        zzcn request = zzd.zza(in, zzcn.CREATOR);
                                        IBinder binder = in.readStrongBinder();
                                        if (binder != null) {
                                            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof AuthCallbacks) {
                                                callback = (AuthCallbacks) localInterface;
                                            } else {
                                                callback = new AuthCallbacksProxy(binder);
                                            }
                                        }
                                        sendRequest(request, callback);
                                        break;
                                    }
                                    // Code 125 has no case anywhere. It falls through to the last
                                    // block and ends at return false.
                                    default:
                                        // This block covers 126 to 135, and every case in it calls
                                        // sendRequest with a single decoded object.
                                        switch (code) {
                                            case 126: {
                                                zzcr request = zzd.zza(in, zzcr.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 127 reads a zzcx object, then the binder.
                                            case 127: {
                                                zzcx request = zzd.zza(in, zzcx.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 128 reads a zzct object, then the binder.
                                            case 128: {
                                                zzct request = zzd.zza(in, zzct.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 129 reads a zzdh object, then the binder.
                                            case 129: {
                                                zzdh request = zzd.zza(in, zzdh.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 130 reads a zzdl object, then the binder.
                                            case 130: {
                                                zzdl request = zzd.zza(in, zzdl.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 131 reads a zzdp object, then the binder.
                                            case 131: {
                                                zzdp request = zzd.zza(in, zzdp.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 132 reads a zzcb object, then the binder.
                                            case 132: {
                                                zzcb request = zzd.zza(in, zzcb.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 133 reads a zzdn object, then the binder.
                                            case 133: {
                                                zzdn request = zzd.zza(in, zzdn.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 134 reads a zzcd object, then the binder.
                                            case 134: {
                                                zzcd request = zzd.zza(in, zzcd.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Code 135 reads a zzdx object, then the binder. It is
                                            // the highest code handled.
                                            case 135: {
                                                zzdx request = zzd.zza(in, zzdx.CREATOR);
                                                IBinder binder = in.readStrongBinder();
                                                if (binder != null) {
                                                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof AuthCallbacks) {
                                                        callback = (AuthCallbacks) localInterface;
                                                    } else {
                                                        callback = new AuthCallbacksProxy(binder);
                                                    }
                                                }
                                                sendRequest(request, callback);
                                                break;
                                            }
                                            // Any code still unmatched ends here, for example 136
                                            // or a negative value.
                                            default:
                                                // Returning false here means no handler ran and the
                                                // marker write below is skipped, so nothing is
                                                // written to out.
                                                return false;
                                        }
                                }
                        }
                }
        }
        // This line is reached only after a case's handler has returned normally. Only the
        // no-exception marker is written. Any return value from the handler is not used, so out
        // carries nothing from it.
        out.writeNoException();
        // True marks a handled code, the counterpart of the false return for unknown codes.
        return true;
    }
}
