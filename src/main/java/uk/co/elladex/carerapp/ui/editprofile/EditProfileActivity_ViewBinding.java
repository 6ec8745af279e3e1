package uk.co.elladex.carerapp.ui.editprofile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

/**
 * Wires the edit-profile layout to the activity. The constructor looks up each required view,
 * casts it into the matching field and attaches text watchers that forward every change of the
 * three password fields. It also attaches debounced click listeners for the update and fetch
 * buttons. The views that carry listeners are kept in their own fields so unbind can detach
 * exactly those listeners after nulling the activity's fields. target doubles as the flag that
 * unbind already ran.
 */
public class EditProfileActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind.
   */
  private EditProfileActivity target;

  /**
   * Held only so unbind can remove the watcher added to it.
   */
  private View viewCurrentPassword;

  private TextWatcher viewCurrentPasswordTextWatcher;

  private View viewPassword;

  private TextWatcher viewPasswordTextWatcher;

  private View viewPasswordConfirmation;

  private TextWatcher viewPasswordConfirmationTextWatcher;

  /**
   * The update and fetch buttons are kept so unbind can clear their click listeners.
   */
  private View viewUpdate;

  private View viewFetchData;

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails here, with the description string in the
    // error, rather than later as a null field.
    target.currentPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.current_password_input_container, "field 'currentPasswordInputLayout'", TextInputLayout.class);
    View view;
    // A view that also carries a listener is looked up once, then cast and remembered, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.current_password, "field 'currentPassword' and method 'onCurrentPasswordChanged'");
    target.currentPassword = Utils.castView(view, R.id.current_password, "field 'currentPassword'", EditText.class);
    viewCurrentPassword = view;
    // Only onTextChanged forwards; the before and after callbacks stay empty.
    viewCurrentPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence the EditText passes is cast to Editable to fit the handler's signature,
        // and castParam fails if it is not one.
        target.onCurrentPasswordChanged(Utils.castParam(p0, "onTextChanged", 0, "onCurrentPasswordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCurrentPasswordTextWatcher);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_container, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordView' and method 'onPasswordChanged'");
    target.passwordView = Utils.castView(view, R.id.password, "field 'passwordView'", EditText.class);
    viewPassword = view;
    viewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(Utils.castParam(p0, "onTextChanged", 0, "onPasswordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    target.passwordErrorView = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordErrorView'", TextView.class);
    target.passwordConfirmationInputLayout = Utils.findRequiredViewAsType(source, R.id.password_confirm_input_container, "field 'passwordConfirmationInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_confirm, "field 'passwordConfirmationView' and method 'onPasswordConfirmationChanged'");
    target.passwordConfirmationView = Utils.castView(view, R.id.password_confirm, "field 'passwordConfirmationView'", EditText.class);
    viewPasswordConfirmation = view;
    viewPasswordConfirmationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordConfirmationChanged(Utils.castParam(p0, "onTextChanged", 0, "onPasswordConfirmationChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordConfirmationTextWatcher);
    view = Utils.findRequiredView(source, R.id.update, "field 'updateView' and method 'onSaveClicked'");
    target.updateView = Utils.castView(view, R.id.update, "field 'updateView'", Button.class);
    viewUpdate = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it handled, so a
    // quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.strengthResult = Utils.findRequiredViewAsType(source, R.id.password_strength_result, "field 'strengthResult'", TextView.class);
    // These two are bound as plain View, since the activity uses only their layout params,
    // background and visibility.
    target.strengthForeground = Utils.findRequiredView(source, R.id.password_strength_foreground, "field 'strengthForeground'");
    target.passwordStrength = Utils.findRequiredView(source, R.id.password_strength_layout, "field 'passwordStrength'");
    target.accessibilitySwitch = Utils.findRequiredViewAsType(source, R.id.accessibility_switch, "field 'accessibilitySwitch'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.fetch_data, "field 'fetchData' and method 'onFetchClicked'");
    target.fetchData = Utils.castView(view, R.id.fetch_data, "field 'fetchData'", Button.class);
    viewFetchData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFetchClicked();
      }
    });
    target.password_requirements = Utils.findRequiredViewAsType(source, R.id.password_requirements, "field 'password_requirements'", LinearLayout.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.password_feedback, "field 'feedbackText'", TextView.class);
    target.feedbackHeaderText = Utils.findRequiredViewAsType(source, R.id.password_feedback_header, "field 'feedbackHeaderText'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity holds no views after unbind.
    target.currentPasswordInputLayout = null;
    target.currentPassword = null;
    target.passwordInputLayout = null;
    target.passwordView = null;
    target.passwordErrorView = null;
    target.passwordConfirmationInputLayout = null;
    target.passwordConfirmationView = null;
    target.updateView = null;
    target.strengthResult = null;
    target.strengthForeground = null;
    target.passwordStrength = null;
    target.accessibilitySwitch = null;
    target.fetchData = null;
    target.password_requirements = null;
    target.feedbackText = null;
    target.feedbackHeaderText = null;

    ((TextView) viewCurrentPassword).removeTextChangedListener(viewCurrentPasswordTextWatcher);
    // Each watcher is removed from its stored view before both references are dropped; otherwise
    // the EditText would keep calling handlers that read the now-null fields.
    viewCurrentPasswordTextWatcher = null;
    viewCurrentPassword = null;
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    ((TextView) viewPasswordConfirmation).removeTextChangedListener(viewPasswordConfirmationTextWatcher);
    viewPasswordConfirmationTextWatcher = null;
    viewPasswordConfirmation = null;
    // Click listeners are cleared the same way so the buttons stop calling into the activity.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewFetchData.setOnClickListener(null);
    viewFetchData = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
