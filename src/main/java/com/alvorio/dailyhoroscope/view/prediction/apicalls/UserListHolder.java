/*
 * Carries the users loaded by getAllUsers, together with the GetAllUsersTask listener, into
 * getCartEntries, which casts its CartListResponse back to this type.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import java.util.ArrayList;
import java.util.List;

public final class UserListHolder implements ProfileDataProcess.CartListResponse {
   public final ProfileDataWorker.GetAllUsersTask listener;
   public final List users;

   public UserListHolder(ProfileDataWorker.GetAllUsersTask listener, ArrayList users) {
      this.listener = listener;
      this.users = users;
   }
}
