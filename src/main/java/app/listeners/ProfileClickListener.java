/*
 * One click handler class serves several buttons of ProfileNewActivity, and each instance is told
 * by its action code which step to take. The steps are: open this app's system settings page, go
 * back, run the activity's permission check, open one of four order screens, or open the coins
 * detail screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.CoinsDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseOrdersActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

public final class ProfileClickListener implements View.OnClickListener{
	/**
	 * Fixed at construction. Both 0 and any value outside 0 to 7 open the app details settings
	 * page.
	 */
	public final int action;
	public final ProfileNewActivity activity;

	public ProfileClickListener(final ProfileNewActivity passed, final int action){
		this.activity=passed;
		this.action=action;
	}

	@Override
	public final void onClick(final View v) {
		switch (this.action){
			case 0:
				final Intent intent = new Intent();
				intent.setAction(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Builds a package-scheme URI naming this app, which the settings action uses to
				// show this app's page.
				final Uri uri = Uri.fromParts("package", this.activity.activity.getPackageName(), null);
				intent.setData(uri);
				this.activity.startActivity(intent);
				break;
			case 1:
				this.activity.onBackPressed();
				break;
			case 2:
				this.activity.checkPermissions();
				break;
			case 3:
				// Cases 3 to 6 each start an order screen with no extras.
				this.activity.startActivity(new Intent(this.activity.activity, AudioCatOrdersActivity.class));
				break;
			case 4:
				this.activity.startActivity(new Intent(this.activity.activity, MockCatOrdersActivity.class));
				break;
			case 5:
				this.activity.startActivity(new Intent(this.activity.activity, EbookOrdersActivity.class));
				break;
			case 6:
				this.activity.startActivity(new Intent(this.activity.activity, CourseOrdersActivity.class));
				break;
			case 7:
				final Intent coinsIntent=new Intent(this.activity.activity, CoinsDetailActivity.class);
				// The balance shown on the profile goes along under the "remain_coins" key.
				coinsIntent.putExtra("remain_coins",this.activity.totalCoins);
				this.activity.startActivity(coinsIntent);
				break;
			// Same steps as case 0, so an unexpected action code still gives a working button.
			default:
				final Intent intents = new Intent();
				intents.setAction(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				final Uri uris = Uri.fromParts("package", this.activity.activity.getPackageName(), null);
				intents.setData(uris);
				this.activity.startActivity(intents);
		}
	}
}
