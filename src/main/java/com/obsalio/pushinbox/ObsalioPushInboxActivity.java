package com.obsalio.pushinbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalio.mobile.AppUtils;
import com.obsalio.mobile.ObsalioActivity;
import com.obsalio.mobile.ObsalioCache;
import com.obsalio.mobile.ObsalioCallback;
import com.obsalio.mobile.ObsalioException;
import com.obsalio.mobile.ObsalioIntentService;
import com.obsalio.mobile.ObsalioPushInboxDataController;
import com.obsalio.mobile.ObsalioPushObject.PushStatus;
import com.obsalio.mobile.ObsalioPushService;
import com.obsalio.mobile.ObsalioRichPushObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class ObsalioPushInboxActivity extends ObsalioActivity {

	private ProgressDialog progressDialog;

	private PushListAdapter dataAdapter;
	private ListView pushListView;
	private WebView webview;
	private RelativeLayout listLayout;
	private RelativeLayout webLayout;
	private RelativeLayout emptyLayout;
	private RelativeLayout bottomLayout;
	private RelativeLayout mainLayout;
	private LinearLayout linearLayout;

	private Button deleteButton;
	private Button markReadButton;
	private Button markUnreadButton;

	private CheckBox selectAllCheckBox;
	private TextView selectAllCheckBoxText;

	private Button prevButton;
	private Button nextButton;
	private TextView pushCounterText;

	private ArrayList<RichPushInboxObject> richPushes = new ArrayList<RichPushInboxObject>();

	private int showingPushNumber = 0;

	private String userPushActivity = null;
	private boolean comesFromNotification = false;
	private boolean backPressed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.obsalio_push_inbox);

		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webview.onResume();
		comesFromNotification = false;
		if (comesFromNotification(getIntent())) {
			comesFromNotification = true;
			userPushActivity = getIntent().getExtras().getString("userPushActivity");
			displayRichPushWithId(ObsalioIntentService.getPushId());
		}
		refreshData();
		selectAllCheckBox.setChecked(false);
		selectAllCheckBoxText.setText("Select All");
	}

	@Override
	protected void onStop() {
		super.onStop();
		pauseWebView();
	}

	private void pauseWebView() {
		try {
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
					.invoke(webview, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTopBarToList() {
		selectAllCheckBox.setVisibility(View.VISIBLE);
		selectAllCheckBoxText.setVisibility(View.VISIBLE);
	}

	private void updateTopBarToOther() {
		selectAllCheckBox.setVisibility(View.INVISIBLE);
		selectAllCheckBoxText.setVisibility(View.INVISIBLE);
	}

	private void displayListView() {

		if (richPushes.size() < 1) {
			updateTopBarToOther();
			listLayout.setVisibility(View.GONE);
			webLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			updateTopBarToList();
			mainLayout.setBackgroundResource(0);
			listLayout.setVisibility(View.VISIBLE);
			webLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}

		pushListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				prevButton.setClickable(true);
				nextButton.setClickable(true);
				RichPushInboxObject selectedPush = ((RichPushInboxObject) parent.getItemAtPosition(position));

				showingPushNumber = position;

				if (isOnline()) {
					displayRichPushObject(selectedPush);
					view.setBackgroundColor(Color.LTGRAY);
				}
			}
		});
	}

	private void refreshData() {
		
		if (!comesFromNotification) {
			progressDialog.show();
		}

		ObsalioPushInboxDataController.getUserRelatedPushNotificationsInBackground(ObsalioCache.CacheType.FIRST_NETWORK_THEN_CACHE,
				new ObsalioCallback<List<ObsalioRichPushObject>>() {
			ArrayList<RichPushInboxObject> list = new ArrayList<RichPushInboxObject>();
			
			@Override
			public void onSuccess(List<ObsalioRichPushObject> result) {

				for (int i = result.size() -1 ; i >= 0; i--) {
					RichPushInboxObject richPush = new RichPushInboxObject(result.get(i));
					list.add(richPush);
				}

				richPushes = list;

				dataAdapter = new PushListAdapter(getApplicationContext(), R.layout.obsalio_push_row, richPushes);
				pushListView.setAdapter(dataAdapter);

				if (!comesFromNotification) {
					displayListView();
				}

				if (backPressed) {
					displayListView();
				}

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onFail(ObsalioException exception) {
				// A failed refresh keeps the pushes already listed; a failed first load lists none.
				if (dataAdapter == null) {
					richPushes = list;
					dataAdapter = new PushListAdapter(getApplicationContext(), R.layout.obsalio_push_row, richPushes);
					pushListView.setAdapter(dataAdapter);
				}
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});
	}

	private void displayRichPushWithId(String id) {
		updateTopBarToOther();
		listLayout.setVisibility(View.GONE);
		webLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);

		try {
			ObsalioPushService.handleRichPushWithId(webview, id);
			ObsalioPushInboxDataController.markPushAsRead(id);
		} catch (ObsalioException e) {
			e.printStackTrace();
		}
	}

	private void displayRichPushObject(RichPushInboxObject richPush) {
		richPush.setPushStatus(PushStatus.READ);

		updateTopBarToOther();
		pushCounterText.setText(showingPushNumber + 1 + " of " + richPushes.size());
		listLayout.setVisibility(View.GONE);
		webLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);

		if (showingPushNumber == 0) {
			prevButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);

			if (richPushes.size() == 1)
				nextButton.setVisibility(View.INVISIBLE);
		} else if (showingPushNumber == (richPushes.size() - 1)) {
			nextButton.setVisibility(View.INVISIBLE);
			prevButton.setVisibility(View.VISIBLE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
			prevButton.setVisibility(View.VISIBLE);
		}

		try {
			ObsalioPushInboxDataController.markPushAsRead(richPush.getNotificationId());
		} catch (ObsalioException e) {
			e.printStackTrace();
		}
		richPush.show(webview);
	}

	@Override
	public void onBackPressed() {
		if (webLayout.getVisibility() == View.VISIBLE) {
			listLayout.setVisibility(View.VISIBLE);
			webLayout.setVisibility(View.GONE);
			updateTopBarToList();
			if(comesFromNotification){
				if(richPushes == null){
					progressDialog.show();
					backPressed = true;
				}else{
					displayListView();
				}
			}else{
				displayListView();
			}
			
		} else {
			if (comesFromNotification) {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> activity = null;
				try {
					activity = (Class<? extends Activity>) Class.forName(userPushActivity);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				if (activity != null) {
					Intent i = new Intent(this, activity);
					i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(i);
				}
			} 
			finish();
		}
	}

	private boolean comesFromNotification(Intent intent) {
		Bundle extras = intent.getExtras();
		return extras != null && extras.getString("where") != null && extras.getString("where").equals("fromNotification");
	}

	private void init() {
		mainLayout = (RelativeLayout) findViewById(R.id.obsalioMainRelativeLayout);
		listLayout = (RelativeLayout) findViewById(R.id.obsalioListLayout);
		webLayout = (RelativeLayout) findViewById(R.id.obsalioWebLayout);
		emptyLayout = (RelativeLayout) findViewById(R.id.obsalioEmptyLayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.obsalioBottomLayout);
		linearLayout = (LinearLayout) findViewById(R.id.obsalioLinearLayout);

		webLayout.setVisibility(View.GONE);

		pushListView = (ListView) findViewById(R.id.obsalioListView1);
		deleteButton = (Button) findViewById(R.id.obsalioDeleteButton);
		markReadButton = (Button) findViewById(R.id.obsalioReadButton);
		markUnreadButton = (Button) findViewById(R.id.obsalioUnreadButton);
		selectAllCheckBox = (CheckBox) findViewById(R.id.obsalioSelectAllCheckBox);
		selectAllCheckBoxText = (TextView) findViewById(R.id.obsalioSelectAllCheckBoxText);

		webview = (WebView) findViewById(R.id.obsalioWebView);
		webview.getSettings().setLoadWithOverviewMode(true);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");

		pushCounterText = (TextView) findViewById(R.id.obsalioPushCounterText);
		prevButton = (Button) findViewById(R.id.obsalioPrev);
		nextButton = (Button) findViewById(R.id.obsalioNext);

		setAllButtonUnVisibleState();
		setButtons();
	}

	public void setDeleteButtonVisibleState() {
		deleteButton.setVisibility(View.VISIBLE);
	}

	public void setDeleteButtonUnVisibleState() {
		deleteButton.setVisibility(View.GONE);
	}

	public void setMarkReadButtonVisibleState() {
		markReadButton.setVisibility(View.VISIBLE);
	}

	public void setMarkReadButtonUnVisibleState() {
		markReadButton.setVisibility(View.GONE);
	}

	public void setMarkUnreadButtonVisibleState() {
		markUnreadButton.setVisibility(View.VISIBLE);
	}

	public void setMarkUnreadButtonUnVisibleState() {
		markUnreadButton.setVisibility(View.GONE);
	}

	public void setAllButtonVisibleState() {
		linearLayout.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		markReadButton.setVisibility(View.VISIBLE);
		markUnreadButton.setVisibility(View.VISIBLE);
	}

	private void setAllButtonUnVisibleState() {
		linearLayout.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		markReadButton.setVisibility(View.GONE);
		markUnreadButton.setVisibility(View.GONE);
	}

	private void deleteSelectedPushes() {

		ArrayList<RichPushInboxObject> pushList = dataAdapter.pushList;
		ArrayList<String> selectedPushes = new ArrayList<String>();

		for (int i = pushList.size() - 1; i >= 0; i--) {
			RichPushInboxObject push = pushList.get(i);
			if (push.isSelected()) {
				richPushes.remove(i);
				selectedPushes.add(push.getNotificationId());
			}
		}

		// update ui before sending deleted pushes to server
		dataAdapter = new PushListAdapter(getApplicationContext(), R.layout.obsalio_push_row, richPushes);
		pushListView.setAdapter(dataAdapter);

		String[] array = selectedPushes.toArray(new String[selectedPushes.size()]);

		try {
			ObsalioPushInboxDataController.markPushAsDeleted(array);
		} catch (ObsalioException e) {
			e.printStackTrace();
		}

	}

	private void markSelectedPushes(boolean read) {

		ArrayList<RichPushInboxObject> pushList = dataAdapter.pushList;
		ArrayList<String> selectedPushes = new ArrayList<String>();

		for (int i = 0; i < pushList.size(); i++) {
			RichPushInboxObject push = pushList.get(i);
			if (push.isSelected()) {
				selectedPushes.add(push.getNotificationId());
				int first = pushListView.getFirstVisiblePosition();
				int last = pushListView.getLastVisiblePosition();
				if (read) {
					push.setPushStatus(PushStatus.READ);
					if (i >= first && i <= last) {
						View view = pushListView.getChildAt(i - first);
						view.setBackgroundColor(Color.LTGRAY);
					}
				} else {
					push.setPushStatus(PushStatus.NEW);
					if (i >= first && i <= last) {
						View view = pushListView.getChildAt(i - first);
						view.setBackgroundColor(Color.WHITE);
					}
				}
			}
		}

		String[] array = selectedPushes.toArray(new String[selectedPushes.size()]);

		try {
			if (read)
				ObsalioPushInboxDataController.markPushAsRead(array);
			else
				ObsalioPushInboxDataController.markPushAsUnread(array);
		} catch (ObsalioException e) {
			e.printStackTrace();
		}
	}

	private void setUnCheckedAll() {
		for (int i = 0; i < richPushes.size(); i++) {
			richPushes.get(i).setSelected(false);
		}
		selectAllCheckBoxText.setText("Select All");
		setAllButtonUnVisibleState();
		selectAllCheckBox.setChecked(false);
	}

	private void setCheckedAll() {
		for (int i = 0; i < richPushes.size(); i++) {
			richPushes.get(i).setSelected(true);
		}
		selectAllCheckBoxText.setText("Unselect All");
		setAllButtonVisibleState();

		ArrayList<RichPushInboxObject> pushList = dataAdapter.pushList;

		for (int i = 0; i < pushList.size(); i++) {
			int first = pushListView.getFirstVisiblePosition();
			int last = pushListView.getLastVisiblePosition();
			if (i >= first && i <= last) {
				View view = pushListView.getChildAt(i - first);
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
				checkBox.setChecked(true);
			}
		}
	}

	private void setButtons() {

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(ObsalioPushInboxActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.deleteAlertTitle)
				.setMessage(R.string.deleteWarningMessage)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteSelectedPushes();
						setUnCheckedAll();
					}
				})
				.setNegativeButton("No", null)
				.show();
			}
		});

		markReadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				markSelectedPushes(true);
				setUnCheckedAll();
			}
		});

		markUnreadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				markSelectedPushes(false);
				setUnCheckedAll();
			}
		});

		selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectAllCheckBox.isChecked()) {
					setCheckedAll();
				} else {
					setUnCheckedAll();
				}

			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ((showingPushNumber + 1) <= (richPushes.size() - 1)) {

					if (isOnline()) {
						prevButton.setClickable(true);
						prevButton.setVisibility(View.VISIBLE);
						showingPushNumber++;
						displayRichPushObject(richPushes.get(showingPushNumber));
					}
				}

				if (showingPushNumber == (richPushes.size() - 1)) {
					nextButton.setClickable(false);
					nextButton.setVisibility(View.INVISIBLE);
				}
				
			}
		});

		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ((showingPushNumber - 1) >= 0){ 
					if(isOnline()) {
						nextButton.setClickable(true);
						nextButton.setVisibility(View.VISIBLE);
						--showingPushNumber;
						displayRichPushObject(richPushes.get(showingPushNumber));
					}
				}
				
				if (showingPushNumber == 0){
					prevButton.setClickable(false);
					prevButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (webLayout.getVisibility() == View.VISIBLE) {
			return super.onMenuOpened(featureId, menu);
		}
		return false;

	}

	private boolean isOnline() {
		boolean online = false;
		if (AppUtils.isOnline(getApplicationContext())) {
			online = true;
		} else {
			Toast.makeText(this, "App can not connect to the internet. Please check your internet connection!", Toast.LENGTH_SHORT).show();
		}
		return online;
	}
	
	private class RichPushInboxObject extends ObsalioRichPushObject{
		private PushStatus pushStatus;
		private boolean selected = false;
		
		public RichPushInboxObject(ObsalioRichPushObject pushObject){
			selected = false;
			setMessage(pushObject.getMessage());
			setCreateDate(pushObject.getCreateDate());
			setCustomData(pushObject.getCustomData());
			setNotificationId(pushObject.getNotificationId());
			setPushType(pushObject.getPushType());
			setTitle(pushObject.getTitle());
			setRichPushHtml(pushObject.getRichPushHtml());
			setPushStatus(pushObject.getPushStatus());
			setInjectScript(pushObject.getInjectScript());
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		@Override
		public PushStatus getPushStatus() {
			return pushStatus;
		}
		
		@Override
		public void setPushStatus(PushStatus pushStatus) {
			this.pushStatus = pushStatus;
		}
		
	}

	private class PushListAdapter extends ArrayAdapter<RichPushInboxObject> {

		private ArrayList<RichPushInboxObject> pushList = new ArrayList<RichPushInboxObject>();

		public PushListAdapter(Context context, int textViewResourceId, ArrayList<RichPushInboxObject> pushList) {
			super(context, textViewResourceId, pushList);
			this.pushList.addAll(pushList);
		}

		private class ViewHolder {
			TextView pushTime;
			TextView message;
			CheckBox checkbox;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.obsalio_push_row, null);

				PushStatus status = dataAdapter.pushList.get(position).getPushStatus();

				if (status == PushStatus.READ) {
					convertView.setBackgroundColor(Color.LTGRAY);
				} else if (status == PushStatus.NEW) {
					convertView.setBackgroundColor(Color.WHITE);
				}

				holder = new ViewHolder();
				holder.pushTime = (TextView) convertView.findViewById(R.id.textTime);
				holder.message = (TextView) convertView.findViewById(R.id.code);
				holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkBox1);

				convertView.setTag(holder);

				holder.checkbox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						RichPushInboxObject push = (RichPushInboxObject) cb.getTag();

						push.setSelected(cb.isChecked());

						checkButtonsState();
					}
				});
			} else {
				holder = (ViewHolder) convertView.getTag();

				PushStatus status = dataAdapter.pushList.get(position).getPushStatus();

				if (status == PushStatus.READ) {
					convertView.setBackgroundColor(Color.LTGRAY);
				} else if (status == PushStatus.NEW) {
					convertView.setBackgroundColor(Color.WHITE);
				}
			}

			RichPushInboxObject push = pushList.get(position);
			holder.message.setText(push.getMessage());
			holder.pushTime.setText((DateFormat.getDateTimeInstance()).format(push.getCreateDate()));
			holder.checkbox.setChecked(push.isSelected());
			holder.checkbox.setTag(push);

			return convertView;
		}

		private void checkButtonsState() {

			int count = 0;
			int i;

			for (i = 0; i < richPushes.size(); i++) {
				if (richPushes.get(i).isSelected()) {
					count++;
					break;
				}
			}

			if (count == 0) {
				setAllButtonUnVisibleState();
			} else {
				setAllButtonVisibleState();
			}

			count = 0;
			for (i = 0; i < richPushes.size(); i++) {
				if (!richPushes.get(i).isSelected()) {
					count++;
					break;
				}
			}

			if (count == 0) {
				selectAllCheckBoxText.setText("Unselect All");
				selectAllCheckBox.setChecked(true);
			} else {
				selectAllCheckBoxText.setText("Select All");
				selectAllCheckBox.setChecked(false);
			}
		}
	}
}
