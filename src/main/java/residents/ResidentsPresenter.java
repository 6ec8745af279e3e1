package residents;

import android.view.View;

import app.presenter.ActivityPresenter;
import ui.views.MvpView;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * Presenter contract for the residents list. attachView also receives the launching intent so the
 * presenter can read its extras.
 */
public interface ResidentsPresenter extends ActivityPresenter {

    void onViewClicked(View view);

    void attachView(MvpView view, ClientListFragment config);

    void onPersonSelected(Person person);

    /**
     * @return true if the password strength meets the organisation unit's minimum
     */
    boolean isPasswordStrong();
}
