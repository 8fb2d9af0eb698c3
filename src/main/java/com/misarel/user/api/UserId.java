package com.misarel.user.api;

import java.io.Serializable;

/**
 * A user's id; a new one stands for a user not yet known to the server.
 */
public class UserId implements Serializable {
}
