/*
 * Shows the published publications from Backendless in a swipe-to-refresh list and manages a
 * download for each one. A fetch clears mPublicationInfos and then refills it. On success it is
 * rebuilt from the server response while the stored Realm copy is replaced; on any fault it is
 * rebuilt from that Realm copy. Each entry's status comes from its extracted folder or from a
 * saved partial download. Row buttons start, pause, open or delete a publication, and download
 * broadcasts update the matching entry and patch its row when it is on screen. The receiver lives
 * from onActivityCreated to onDestroyView.
 */
package com.galsanex.dailyweightlosstips.best.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.backendless.Backendless;
import com.backendless.BackendlessCollection;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.BackendlessDataQuery;
import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.listener.OnItemClickListener;
import com.galsanex.dailyweightlosstips.best.model.Publication;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.model.PublicationRealm;
import com.galsanex.dailyweightlosstips.best.model.Session;
import com.galsanex.dailyweightlosstips.best.model.SessionInfo;
import com.galsanex.dailyweightlosstips.best.model.SessionRealm;
import com.galsanex.dailyweightlosstips.best.service.DownloadService;
import com.galsanex.dailyweightlosstips.best.ui.activity.ViewerActivity;
import com.galsanex.dailyweightlosstips.best.ui.adapter.PublicationAdapter;
import com.galsanex.dailyweightlosstips.best.ui.adapter.PublicationAdapter.ViewHolder;
import com.galsanex.dailyweightlosstips.best.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * List screen of publications fetched from Backendless with a Realm copy as offline fallback;
 * download state arrives through a local broadcast that names the publication.
 */
public class GalleryFragment extends Fragment implements OnItemClickListener<PublicationInfo>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreateView. The receiver and the visibility helpers read its
     * first and last visible positions.
     */
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Looked up by hand rather than bound. fetchPublications turns its spinner on at the start,
     * and each callback turns it off when it finishes.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    private PublicationAdapter mAdapter;

    /**
     * The one list shared by the adapter, both fetch callbacks and the receiver. Fetches clear and
     * refill this same instance rather than replacing it.
     */
    private List<PublicationInfo> mPublicationInfos;

    /**
     * A new instance is created by each register call, so onDestroyView unregisters the one
     * registered for the current view.
     */
    private DownloadReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onCreateView, so the list and the adapter belong to the
        // fragment instance and are reused when its view is rebuilt.
        mPublicationInfos = new ArrayList<>();

        mAdapter = new PublicationAdapter();
        // Row button taps come back to onItemClick with the row position and its PublicationInfo.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first fetch to the main thread's queue. It therefore runs after this
        // method returns, by which time ButterKnife.bind below has filled listView.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);

                fetchPublications();
            }
        });

        // Must follow inflation because it fills listView, which onActivityCreated uses next.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter gets the same list object that a fetch fills later, so entries added to it
        // are the ones shown.
        listView.setAdapter(mAdapter);
        mAdapter.setData(mPublicationInfos);

        // The receiver is registered here, with each new view, and unregistered in onDestroyView.
        register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onActivityCreated, so each view lifetime has one registered
        // receiver.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(View v, int position, final PublicationInfo publicationInfo) {
        // Only the download and delete buttons are handled. Taps on any other view in the row do
        // nothing here.
        if (v.getId() == R.id.btnDownload) {
            // Downloading and connecting are active downloads; ready means the publication is
            // already on disk
            if (publicationInfo.getStatus() == PublicationInfo.STATUS_DOWNLOADING
                    || publicationInfo.getStatus() == PublicationInfo.STATUS_CONNECTING) {
                pause(publicationInfo.getZipURL());
            } else if (publicationInfo.getStatus() == PublicationInfo.STATUS_READY) {
                openPublication(publicationInfo);
            } else {
                // Every other status, including not downloaded, paused, error and complete, sends
                // a new download request to the service.
                download(position, publicationInfo.getZipURL(), publicationInfo);
            }
        } else if (v.getId() == R.id.btnDelete) {
            /* Showing Alert Message */
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.Confirm)).setMessage(getString(R.string.delete_question))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Runs only on a yes answer. The no button has a null listener and just
                        // closes the dialog.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The extracted folder is named by the publication object id; its
                            // existence is what marks it ready during a fetch.
                            File dir = new File(App.getPublicationsDir() + File.separator + publicationInfo.getPublicationObjectId());
                            // With no such folder nothing changes, and the row keeps its current
                            // status.
                            if (dir.exists() && dir.isDirectory()) {
                                try {
                                    FileUtils.deleteDirectory(dir);
                                    // The status is reset only after the folder is gone. If
                                    // deletion throws, the entry keeps its status and the
                                    // exception is only printed.
                                    publicationInfo.setStatus(PublicationInfo.STATUS_NOT_DOWNLOAD);
                                    mAdapter.notifyDataSetChanged();
                                } catch (IOException ioEx) {
                                    ioEx.printStackTrace();
                                }
                            }
                        }
                    }).setNegativeButton(android.R.string.no, null).show();
        }
    }

    /**
     * Called from onActivityCreated once per view. A LocalBroadcastManager receiver only gets
     * broadcasts sent within this app's process.
     */
    private void register() {
        mReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action the download broadcasts carry and the check at the top of
        // onReceive. With any other action, no row would receive status updates.
        intentFilter.addAction("com.galsanex.dailyweightlosstips.best.:action_download_broad_cast");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    private void download(int position, String tag, PublicationInfo info) {
        // The position travels with the request and comes back as "extra_position"; the receiver
        // finds the publication again by the object id that comes back with it.
        DownloadService.intentDownload(getActivity(), position, tag, info);
    }

    /**
     * Pauses by the zip URL, which is the same tag that download passes to the service, so the
     * request refers to the same task.
     */
    private void pause(String tag) {
        DownloadService.intentPause(getActivity(), tag);
    }

    /**
     * The whole PublicationInfo travels in the intent under extra_publication_info. The viewer
     * therefore receives the entry with its object id, page count, slices and sessions.
     */
    private void openPublication(PublicationInfo publicationInfo) {
        Intent intent = new Intent(getContext(), ViewerActivity.class);
        intent.putExtra("extra_publication_info", publicationInfo);
        getContext().startActivity(intent);
    }

    /**
     * Turns download broadcasts into list updates. It changes the matching PublicationInfo in
     * mPublicationInfos and, when that row is on screen, writes the new text, progress and
     * visibility straight into its ViewHolder.
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Guards a null action as well as any action other than the registered one.
            if (action == null || !action.equals("com.galsanex.dailyweightlosstips.best.:action_download_broad_cast")) return;
            // -1 marks a missing position. A missing position, a missing info or an empty list
            // ends handling. The list is empty while a fetch is running, because fetchPublications
            // clears it first.
            int position = intent.getIntExtra("extra_position", -1);

            PublicationInfo receivedInfo = (PublicationInfo) intent.getSerializableExtra("extra_app_info");
            if (receivedInfo == null || position == -1 || mPublicationInfos == null || mPublicationInfos.size() == 0) {
                return;
            }

            // The position was taken when the download began; a refresh since may have moved or
            // dropped the publication, so it is found again by its object id.
            position = -1;
            // For a list [A, B] and a received B, position becomes 1. For an id not in the list it
            // stays -1 and the broadcast is dropped. There is no break, so a repeated id resolves
            // to its last entry.
            for (int i = 0; i < mPublicationInfos.size(); i++) {
                if (mPublicationInfos.get(i).getPublicationObjectId().equals(receivedInfo.getPublicationObjectId())) {
                    position = i;
                }
            }
            if (position == -1) {
                return;
            }
            PublicationInfo publicationInfo = mPublicationInfos.get(position);
            // The received status decides which fields are copied. The stored entry is updated
            // even when its row is off screen, so the adapter renders the new state when the row
            // scrolls back.
            int status = receivedInfo.getStatus();
            switch (status) {
                case PublicationInfo.STATUS_NOT_DOWNLOAD:
                    publicationInfo.setStatus(PublicationInfo.STATUS_NOT_DOWNLOAD);
                    publicationInfo.setProgress(receivedInfo.getProgress());
                    publicationInfo.setDownloadPerSize(receivedInfo.getDownloadPerSize());
                    // Returning to not downloaded copies the last progress and size text into the
                    // row but hides the progress bar, the size text and the delete button.
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.progressBar.setProgress(publicationInfo.getProgress());
                        holder.progressBar.setVisibility(View.GONE);
                        holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
                        holder.tvDownloadPerSize.setVisibility(View.GONE);
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                // Connecting changes only the status and the button text. Progress and size keep
                // their earlier values.
                case PublicationInfo.STATUS_CONNECTING:
                    publicationInfo.setStatus(PublicationInfo.STATUS_CONNECTING);
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                case PublicationInfo.STATUS_DOWNLOADING:
                    publicationInfo.setStatus(PublicationInfo.STATUS_DOWNLOADING);
                    publicationInfo.setProgress(receivedInfo.getProgress());
                    publicationInfo.setDownloadPerSize(receivedInfo.getDownloadPerSize());
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
                        holder.tvDownloadPerSize.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(publicationInfo.getProgress());
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                // Paused keeps the last progress and size text, so the row still shows how far the
                // download got.
                case PublicationInfo.STATUS_PAUSED:
                    publicationInfo.setStatus(PublicationInfo.STATUS_PAUSED);
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                case PublicationInfo.STATUS_DOWNLOAD_ERROR:
                    publicationInfo.setStatus(PublicationInfo.STATUS_DOWNLOAD_ERROR);
                    // A download error clears the speed and size text while leaving the progress
                    // value as it was.
                    publicationInfo.setDownloadPerSize("");
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.tvDownloadPerSize.setText("");
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                // Complete updates the progress and size text but leaves the visibility of the bar
                // and text as it was.
                case PublicationInfo.STATUS_COMPLETE:
                    publicationInfo.setStatus(PublicationInfo.STATUS_COMPLETE);
                    publicationInfo.setProgress(receivedInfo.getProgress());
                    publicationInfo.setDownloadPerSize(receivedInfo.getDownloadPerSize());
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
                        holder.progressBar.setProgress(publicationInfo.getProgress());
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                    break;
                // Ready is the only status that shows the delete button; every other branch hides
                // it.
                case PublicationInfo.STATUS_READY:
                    publicationInfo.setStatus(PublicationInfo.STATUS_READY);
                    publicationInfo.setProgress(receivedInfo.getProgress());
                    publicationInfo.setDownloadPerSize(receivedInfo.getDownloadPerSize());
                    if (isCurrentListViewItemVisible(position)) {
                        ViewHolder holder = getViewHolder(position);
                        holder.btnDownload.setText(publicationInfo.getButtonText());
                        holder.tvDownloadPerSize.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.btnDelete.setVisibility(View.VISIBLE);
                    }
                    break;
                // Unknown statuses change nothing, but the list is still refreshed below.
                default:
                    break;
            }

            // Makes the adapter re-render its rows from the updated entries, on top of the direct
            // ViewHolder edits above.
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Checks an inclusive range of adapter positions. For first 3 and last 7, positions 3 to 7
     * count as visible.
     */
    private boolean isCurrentListViewItemVisible(int position) {
        final int first = listView.getFirstVisiblePosition();
        final int last = listView.getLastVisiblePosition();

        return position >= first && position <= last;
    }

    private ViewHolder getViewHolder(int position) {
        // ListView children are indexed from the first visible row, not from the start of the
        // adapter. With first visible 5, position 7 is child 2. Callers check visibility first so
        // that the child exists.
        int correctPosition = position - listView.getFirstVisiblePosition();
        View view = listView.getChildAt(correctPosition);
        return (ViewHolder) view.getTag();
    }

    @Override
    public void onRefresh() {
        fetchPublications();
    }

    private void fetchPublications(){
        // Also set here so a pull-to-refresh keeps the spinner on while the query runs.
        swipeRefreshLayout.setRefreshing(true);
        // Clearing now leaves the list empty until a callback refills it. The receiver ignores
        // broadcasts during that gap.
        mPublicationInfos.clear();

        // Only rows whose published column is true are returned.
        String whereClause = "published = true";
        BackendlessDataQuery dataQuery = new BackendlessDataQuery();
        dataQuery.setWhereClause(whereClause);

        Backendless.Persistence.of(Publication.class).find(dataQuery,
                new AsyncCallback<BackendlessCollection<Publication>>() {
                    @Override
                    public void handleResponse(BackendlessCollection<Publication> response) {
                        // One transaction wraps the whole replacement. The stored PublicationRealm
                        // rows are deleted and rewritten from this response, so the offline copy
                        // mirrors the last successful fetch.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();

                        RealmResults<PublicationRealm> results = realm.where(PublicationRealm.class).findAll();
                        results.deleteAllFromRealm();

                        for (Publication publication : response.getData()) {
                            List<SessionInfo> sessionInfos = new ArrayList<>();
                            RealmList<SessionRealm> sessionsRealm = new RealmList<>();
                            // Each session feeds both the in-memory SessionInfo list and the
                            // RealmList stored with the publication.
                            for (Session session : publication.getSessions()){
                                SessionInfo sessionInfo = new SessionInfo(session.getName(), session.getInitialPage());
                                sessionInfos.add(sessionInfo);

                                SessionRealm sessionRealm = realm.createObject(SessionRealm.class);
                                sessionRealm.setName(session.getName());
                                sessionRealm.setInitialPage(session.getInitialPage());
                                realm.copyToRealm(sessionRealm);
                                sessionsRealm.add(sessionRealm);
                            }

                            // The date is formatted once with App's date format, and the same
                            // string is stored in Realm, so the fault path uses it as it is.
                            PublicationInfo info = new PublicationInfo(
                                    publication.getObjectId(),
                                    App.getDateFormat().format(publication.getPublicationDate()),
                                    publication.getName(),
                                    publication.getPagesCount(),
                                    publication.getSlices(),
                                    sessionInfos);

                            PublicationRealm publicationRealm = realm.createObject(PublicationRealm.class);
                            publicationRealm.setPublicationName(publication.getName());
                            publicationRealm.setPublicationDate(App.getDateFormat().format(publication.getPublicationDate()));
                            publicationRealm.setPublicationObjectId(publication.getObjectId());
                            publicationRealm.setPublicationPagesCount(publication.getPagesCount());
                            publicationRealm.setPublicationSlices(publication.getSlices());
                            publicationRealm.setSessionsRealm(sessionsRealm);
                            realm.copyToRealm(publicationRealm);

                            // The disk state is checked first; a publication with an extracted
                            // folder is shown as ready with 100% progress.
                            File extractedDir = new File(App.getPublicationsDir() + File.separator + publication.getObjectId());
                            if (extractedDir.exists()) {
                                info.setProgress(100);
                                info.setStatus(PublicationInfo.STATUS_READY);
                            }
                            else {
                                // A partial download known to DownloadManager is shown as paused
                                // with its saved progress. With none, the item keeps its default
                                // status.
                                final DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadProgress(info.getZipURL());
                                if (downloadInfo != null){
                                    info.setProgress(downloadInfo.getProgress());
                                    // The size text is built from the finished and total amounts
                                    // that DownloadManager saved for this zip URL.
                                    info.setDownloadPerSize(Utils.getDownloadPerSize(downloadInfo.getFinished(), downloadInfo.getLength()));
                                    info.setStatus(PublicationInfo.STATUS_PAUSED);
                                }
                            }

                            // Entries are appended in response order, which is the order the list
                            // shows them in.
                            mPublicationInfos.add(info);
                        }

                        // The transaction is committed and the instance closed before the adapter
                        // is told to redraw.
                        realm.commitTransaction();
                        realm.close();
                        // setData gets the same list instance again, and notifyDataSetChanged
                        // makes the ListView read the refilled entries.
                        mAdapter.setData(mPublicationInfos);
                        mAdapter.notifyDataSetChanged();

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void handleFault(BackendlessFault fault) {
                        // Any fault, not only a missing network, shows the no-connection toast while
                        // the screen is still attached, and falls back to the stored copy.
                        if (isAdded()) {
                            Toast.makeText(getContext(), getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
                        }

                        // The stored copy is read inside executeTransaction. No rows are written,
                        // and the list is rebuilt in the order Realm returns the rows.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmResults<PublicationRealm> results = realm.where(PublicationRealm.class).findAll();

                                for (PublicationRealm publicationRealm : results){
                                    List<SessionInfo> sessionInfos = new ArrayList<>();
                                    RealmList<SessionRealm> sessionsRealm = new RealmList<>();
                                    // Sessions are rebuilt from the stored RealmList in the order
                                    // they were saved.
                                    for (SessionRealm sessionRealm : publicationRealm.getSessionsRealm()){
                                        SessionInfo sessionInfo = new SessionInfo(sessionRealm.getName(), sessionRealm.getInitialPage());
                                        sessionInfos.add(sessionInfo);
                                    }

                                    PublicationInfo info = new PublicationInfo(
                                            publicationRealm.getPublicationObjectId(),
                                            publicationRealm.getPublicationDate(),
                                            publicationRealm.getPublicationName(),
                                            publicationRealm.getPublicationPagesCount(),
                                            publicationRealm.getPublicationSlices(),
                                            sessionInfos);

                                    // Uses the same readiness rule as the online path. An
                                    // extracted folder means ready at 100%; otherwise a saved
                                    // partial download means paused; otherwise the entry keeps its
                                    // default status.
                                    File extractedDir = new File(App.getPublicationsDir() + File.separator + publicationRealm.getPublicationObjectId());
                                    if (extractedDir.exists()) {
                                        info.setProgress(100);
                                        info.setStatus(PublicationInfo.STATUS_READY);
                                    }
                                    else {
                                        final DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadProgress(info.getZipURL());
                                        if (downloadInfo != null){
                                            info.setProgress(downloadInfo.getProgress());
                                            info.setDownloadPerSize(Utils.getDownloadPerSize(downloadInfo.getFinished(), downloadInfo.getLength()));
                                            info.setStatus(PublicationInfo.STATUS_PAUSED);
                                        }
                                    }

                                    mPublicationInfos.add(info);
                                }

                                // The adapter and the spinner are updated inside the transaction
                                // callback, before realm.close runs below.
                                mAdapter.setData(mPublicationInfos);
                                mAdapter.notifyDataSetChanged();

                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        // Balances getDefaultInstance above. By this point executeTransaction has
                        // already finished its transaction.
                        realm.close();
                    }
                });
    }
}
