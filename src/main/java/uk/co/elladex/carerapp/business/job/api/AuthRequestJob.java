/*
 * Signs a user in, either with username and password or with an access token sent to the Microsoft
 * login endpoint, and reports through the PostDataJobCallback. On success it stores the returned
 * auth token, then fetches the person's organisation-unit states and attaches them to the response
 * before calling back. On failure it parses the error body and reports it. It also logs an
 * analytics event when the error matches the failed-to-authenticate text.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import app.analytics.InteractionListener;

import app.api.service.AuthApi;
import app.api.service.PeopleApi;

import app.session.UserSession;

import app.forms.StringUtils;

import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;

import androidx.core.util.Pair;

import com.birbit.android.jobqueue.Params;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.response.AuthResponse;
import uk.co.elladex.carerapp.data.api.model.response.PersonOrganisationUnitResponse;

public class AuthRequestJob extends PostDataAbstractJob<AuthResponse> {

   private final String username;
   private final String password;

   private final String accessToken;
   InteractionListener analytics;

   AuthApi authService;
   PeopleApi peopleService;
   UserSession preferenceHelper;
   Session session;

   /**
    * Credential form; the token is blank, which sends onRun down the password login.
    */
   public AuthRequestJob(String username, String password, PostDataJobCallback carerAppJobCallback) {
      super(new Params(JobPriorities.HIGH).groupBy("auth").singleInstanceBy("auth"));
      this.username = username;
      this.password = password;
      accessToken = "";
      setPostDataJobCallback(carerAppJobCallback);
   }

   /**
    * Token form; blank username and password let onRun pick the Microsoft login when the token is
    * non-empty.
    */
   public AuthRequestJob(String accessToken, PostDataJobCallback carerAppJobCallback) {
      super(new Params(JobPriorities.HIGH).groupBy("auth").singleInstanceBy("auth"));
      this.accessToken = accessToken;
      username = "";
      password = "";
      setPostDataJobCallback(carerAppJobCallback);
   }

   /**
    * Calls the authenticated endpoint when the session already holds an access token, and
    * otherwise the keyed endpoint with the given email or username and the new auth token. Units
    * are attached only when the response succeeds and has a body; any other response leaves the
    * auth response without them.
    */
   private void getAndSetPersonOrganisationUnits(String emailOrUsername, Response<AuthResponse> response) throws Exception {
      PersonApi person = ((AuthResponse) response.body()).getPerson();
      retrofit2.Response<PersonOrganisationUnitResponse> orgUnitsResponse;
      if (session.getAccessToken() != null) {
         orgUnitsResponse = ApiResponseUtils.executeRequest(peopleService.getPersonOrganisationUnitStates(person.getId()));
      } else {
         orgUnitsResponse = ApiResponseUtils.executeRequest(peopleService.getPersonOrganisationUnitStatesWithKeys(person.getId(), emailOrUsername, person.getAuthToken()));
      }
      if (orgUnitsResponse.isSuccessful() && orgUnitsResponse.body() != null) {
         ((AuthResponse) response.body()).setPersonOrganisationUnits(orgUnitsResponse.body().getPersonOrganisationUnits());
      }
   }

   public int initialBackoffInMs() {
      return 200;
   }

   public void inject(CarerApplication carerApplication) {
      super.inject(carerApplication);
      carerApplication.getServiceComponent().handleAuthRequestJob(this);
   }

   public void onRun() throws Throwable {
      String username;
      Response<AuthResponse> response;
      // Password login runs whenever either credential is non-empty or the token is empty. Only
      // blank credentials together with a non-empty token reach the Microsoft path.
      if (!this.username.isEmpty() || !this.password.isEmpty() || this.accessToken.isEmpty()) {
         username = StringUtils.normalize(this.username);
         response = this.authService.login(username, this.password).execute();
      } else {
         response = this.authService.loginWithMicrosoft(this.accessToken).execute();
         username = "";
      }
      if (response.isSuccessful()) {
         preferenceHelper.setAccessToken(((AuthResponse) response.body()).getPerson().getAuthToken());
         getAndSetPersonOrganisationUnits(this.username, response);
         callOnSuccess(response);
         return;
      }
      String errorMessage = this.apiResponseHelper.parseErrorBody(response.errorBody());
      callOnError(errorMessage);
      if (getApplicationContext().getString(R.string.response_failed_to_authenticate).equals(errorMessage)) {
         // The logged username is the normalised value, or an empty string on the token path.
         analytics.logEvent("password_management_failed_login", new Pair<>("Username = ", username));
      }
   }
}
