/*
 * Supplies ViewPager pages for intro slides: each page inflates layout_screen, fills its image,
 * title and description from the slide at that position, and is added to the container;
 * destroyItem removes the same view. The view itself serves as the page key, which is why
 * isViewFromObject compares by identity.
 */
package health.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.veltenix.healthInfo.R;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {
    public List<IntroSlide> slides;
    public Context context;

    public IntroPagerAdapter(Context context, List<IntroSlide> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Holds because instantiateItem returns the inflated view as the key object.
        return view==o;
    }
    @Override
    public Object instantiateItem(ViewGroup container,int position){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so it is attached only by the addView call below.
        View view =  layoutInflater.inflate (R.layout.layout_screen,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.intro_img);
        TextView textViewTitle = (TextView) view.findViewById(R.id.intro_title);
        TextView textViewDesc = (TextView) view.findViewById(R.id.intro_description);
        textViewTitle.setText(slides.get(position).getTitle());
        textViewDesc.setText(slides.get(position).getDescription());
        imageView.setImageResource(slides.get(position).getImageRes());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object){
     container.removeView((View)object);
    }
}
