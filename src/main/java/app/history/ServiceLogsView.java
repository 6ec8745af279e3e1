/*
 * Screen contract that ServiceLogsPresenter drives. The presenter pushes text, date validity
 * flags, chart and table data, and mode switches through it, and reads chart visibility and string
 * resources back.
 */
package app.history;

import com.github.mikephil.charting.data.LineData;

import ui.views.MvpView;

import uk.co.elladex.carerapp.ui.view.custom.ServiceLogTableData;

public interface ServiceLogsView extends MvpView {
    void showContent2();

    void showDetails();

    /**
     * The presenter uses this to choose between hiding and expanding the chart and showing the
     * no-data state.
     */
    boolean isChartShown();

    void showProgress();

    void setStartDateText(String dateText);

    void setChartMarker(ServiceLogTableData tableData);

    void setChartEnabled(boolean enabled);

    void setPatientName(String personName);

    void resetView();

    void showNoData();

    void hideChart();

    void setEndDateText(String dateText);

    void setChartData(LineData chartData);

    void setServiceName(String serviceName);

    void resetPeriodButtons();

    void setHeaderIcon(int resourceId);

    /**
     * Resolves a string resource id; used for the fallback status text.
     */
    String getString(int resourceId);

    void setRangeValid(boolean valid);

    void setInteractionSummary(String summary);

    void expandChart();

    void setStatusText(String statusText);

    void setStatusResource(int resourceId);

    void setWeekRangeValid(boolean valid);

    void setTableEnabled(boolean enabled);

    void setMonthRangeValid(boolean valid);
}
