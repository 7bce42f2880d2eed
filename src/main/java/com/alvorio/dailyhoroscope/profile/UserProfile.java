package com.alvorio.dailyhoroscope.profile;

/**
 * The older screens' name for the stored birth profile; everything is in the model class, so a
 * profile read here can stand where the model type is expected.
 */
public class UserProfile extends com.alvorio.dailyhoroscope.model.UserProfile {
}
