/*
 * Changes a user's password through UsersApi, sending the current password along with the new one
 * and its confirmation, and hands the response to the success callback. A successful response also
 * records a password-changed analytics event tagged with the organisation unit and the user id.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import app.analytics.InteractionListener;

import app.api.service.UsersApi;

import androidx.core.util.Pair;

import com.birbit.android.jobqueue.Params;

import retrofit2.Response;

import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.UserResponse;

public class EditUserJob extends PostDataAbstractJob<UserResponse> {
   public InteractionListener analytics;
   public Session session;
   private final String currentPassword;
   private final String password;
   private final String passwordConfirmation;
   public UsersApi service;
   private final int userId;

   /**
    * Parameters arrive as new, confirmation, current, but updateUser receives current, new,
    * confirmation. Keep both orders in step when changing either signature.
    */
   public EditUserJob(int userId, String newPassword, String confirmNewPassword, String currentPassword, PostDataJobCallback carerAppJobCallback) {
      super(new Params(JobPriorities.HIGH).groupBy("edit-user").singleInstanceBy("edit-user"));
      this.userId = userId;
      password = newPassword;
      this.currentPassword = currentPassword;
      passwordConfirmation = confirmNewPassword;
      setPostDataJobCallback(carerAppJobCallback);
   }

   public int initialBackoffInMs() {
      return 200;
   }

   public void inject(CarerApplication carerApplication) {
      super.inject(carerApplication);
      carerApplication.getServiceComponent().handleEditUserJob(this);
   }

   public void onRun() throws Throwable {
      Response<UserResponse> updateUserResponse = ApiResponseUtils.executeRequest(service.updateUser(userId, currentPassword, password, passwordConfirmation));
      if (updateUserResponse.isSuccessful()) {
         // Reads the organisation unit from the session, so one must be set whenever the update
         // succeeds.
         analytics.logEvent("password_management_password_changed", new Pair<>("Org Unit name = " + session.getOrganisationUnit().getName() + "Org Unit id = " + session.getOrganisationUnit().getId() + "User id = ", String.valueOf(userId)));
      }
      // Also called for unsuccessful responses, so the callback has to check the status itself.
      callOnSuccess(updateUserResponse);
   }
}
