/*
 * Shows a list of other apps and opens the chosen app's store page when a row is tapped. The row
 * labels come from Myclass.Get_app_list, and a parallel array of seven store URLs is indexed by
 * the tapped position. The host's package name picks an index into that URL array, which is passed
 * to app_list_Adapter together with the labels. The host activity's title and back button are also
 * set when the view is built.
 */
package hosy.learnMath;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class More_Apps_fraq extends Fragment  {

	public More_Apps_fraq(){
	}
	public static More_Apps_fraq newInstance(String param1, String param2) {
		return new More_Apps_fraq();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.home_1_layout, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView mylist=view.findViewById(R.id.listView1);
		String[] list=Myclass.Get_app_list(view.getContext());
		//store page urls
		final String[] app_url = {"https://play.google.com/store/apps/details?id=hosy.IQTestTraining",
				"https://play.google.com/store/apps/details?id=hosy.learnNewLanguage",
				"https://play.google.com/store/apps/details?id=com.company.spellingLearning",
				"https://play.google.com/store/apps/details?id=hosy.learnMath",
				"https://play.google.com/store/apps/details?id=hosy.kidsMath",
				"https://play.google.com/store/apps/details?id=com.hosy.wordSearch",
				"https://play.google.com/store/apps/developer?id=Hosy_developer"};
		// Defaults to 6, the last URL, when the package name matches none of the checks below;
		// each check maps one or two package names to the index of that app's own entry, for
		// example a match in the fourth check gives 3.
		int app_id=6;
		if(view.getContext().getPackageName().equals("hosy.IQTestTraining") || view.getContext().getPackageName().equals("hosy.brainTest")){
			app_id=0; }
		else if(view.getContext().getPackageName().equals("hosy.learnNewLanguage") || view.getContext().getPackageName().equals("hosy.learnNewLanguagePro")){
			app_id=1;}
		else if(view.getContext().getPackageName().equals("com.company.spellingLearning")){
			app_id=2;}
		else if(view.getContext().getPackageName().equals("hosy.learnMath") || view.getContext().getPackageName().equals("hosy.learnMathPro")){
			app_id=3;}
		else if(view.getContext().getPackageName().equals("hosy.kidsMath")){
			app_id=4;}
		else if(view.getContext().getPackageName().equals("com.hosy.wordSearch")){
			app_id=5;}

		// The labels and URLs are meant to line up by position, because a tap on row n opens
		// app_url[n].
		app_list_Adapter adapter = new app_list_Adapter(view.getContext(),list,app_url,app_id);
		mylist.setAdapter(adapter);

		((MainActivity)view.getContext()).Set_title(MyApp.Other_useful_applications);
		((MainActivity)view.getContext()).EnableBackButton(true);
		
		// Any exception from the tap is caught and ignored, for example ActivityNotFoundException
		// when nothing can handle the view intent, so the tap simply does nothing.
		mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int myposition, long id) {
				try {
					Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
					appStoreIntent.setData(Uri.parse(app_url[myposition]));
					view.getContext().startActivity(appStoreIntent);
				} catch (Exception e) { };
			}
		});


	}
}
