/*
 * Shows a fixed about page in a WebView inside a fragment. inject fills the presenter, and
 * attachView hands this fragment to it. The presenter's attachView calls setUp straight back, and
 * setUp renders an HTML string built in memory. webView must already be bound when attachView
 * runs, or setUp fails. detachPresenter releases the presenter's hold on the view.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import android.webkit.WebView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.injection.component.FragmentComponent;

import javax.inject.Inject;

public class AboutUsFragment extends BaseFragment implements AboutUsView {
    /**
     * Assigned by inject through the members injector and null until then, so attachView must not
     * run before inject.
     */
    @Inject
    AboutUsPresenter presenter;

    /**
     * Bound from the layout returned by getLayout; binding fails if that layout has no WebView
     * with this id.
     */
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Delegates to the component, which assigns presenter; the component type must declare an
     * inject method that accepts this fragment.
     */
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Attaching is what loads the page, because the presenter calls setUp from inside its own
     * attachView.
     */
    @Override
    protected void attachView() {
       presenter.attachView(this);
    }

    /**
     * Drops the presenter's reference to this fragment; each call should follow an earlier
     * attachView.
     */
    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Uses no data from the presenter. It runs on each attach and reloads the same content.
     */
    @Override
    public void setUp() {
        // The head pulls a web font stylesheet over the network, and the body holds headings,
        // paragraphs and a bulleted list. The style block after the body sets grey text colours,
        // justified 16px paragraphs, 30px page padding and the font family; if the stylesheet
        // cannot load, the text falls back to a serif face. Edit the copy here as HTML, escaping
        // double quotes and keeping the explicit newline joins.
        String headerData = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<link href=\"https://fonts.googleapis.com/css?family=Lusitana\" rel=\"stylesheet\">\n" +
                "</head>\n" +
                "    <body>\n" +
                "<h4>Who We Are:</h4>\n" +
                "<p>\n" +
                "Midafen is an impact driven social enterprise that has pioneered online continuous medical education by leveraging advanced digital technology and combining it with  rich medical expertise of reputed medical associations and medical institutes in India with the primary goal of improving quality of healthcare through continuous education and training. </p>\n" +
                "<p>\n" +
                "Midafen also works with various state governments to improve the quality of healthcare through upskilling of healthcare providers with a special focus on rural India. With partnerships of over 15 national medical associations and 10 premium medical institutes, we work hand in hand with ministry of health and family welfare departments across India on tangible metrics such as increasing early diagnosis, decreasing maternal mortality, increasing treatment accuracy rates, etc. \n" +
                "</p>   \n" +
                "<br />\n" +
                "<h4>Our Purpose</h4>\n" +
                "<p>Despite astonishing advances in medicine and technology, health care regularly fails at the fundamental job to reliably deliver what is required-Quality healthcare. A recent report published in The Lancet states that <b>“More Indians die of poor quality care than due to lack of access to healthcare.” In 2016, 1.6 million Indians died due to poor quality of care.</b> “For too long, the global health discourse has been focused on improving access to care without sufficient emphasis on high-quality care,” said Muhammad Pate, co-chairman of The Lancet Global Health Commission and co-author of the report.</p>\n" +
                "<p>Substandard care was a factor in 84 percent of cardiovascular deaths and 61 percent of post-birth complications.Less than half of suspected tuberculosis cases were correctly managed, and fewer than one in 10 people with a major depressive disorder received even minimally adequate treatment, the report said.Diagnoses are frequently incorrect for serious conditions” such as pneumonia, heart attacks, or newborn asphyxia and many others.</p>  \n" +
                "<p>\n" +
                "Continuous medical education (CME) plays a key role in keeping healthcare providers abreast with best practises and latest developments in the field of medicine.  Many studies have proven that improving knowledge and skills of healthcare providers on a continuous basis enables them to translate appropriate knowledge to clinical practise.</p> \n" +
                "<p>While CME is an integral part of on-going medical training,  these programmes are spread across the country and are usually in the forms of workshops and conferences. Being present physically intervenes with the daily practices of many doctors, and they usually end up just trying to get sufficient credit points given by the respective medical councils. doctors in many rural areas are still missing out as they have little or no access to such CMEs.</p>\n" +
                "<p>Amit Sengupta of the Delhi Science Forum, a New Delhi-based body for scientific research and advocacy, said that because of low literacy levels and poor awareness of good medical practice at the community level, there is little pressure from patients to motivate doctors to participate in CME programmes, despite what he referred to as the “dismal quality” of the medical service.</p>\n" +
                "<p>This is where Online CME comes in.  </p>\n" +
                "<br/>\n" +
                "<h4>Online CME</h4>\n" +
                "<p>A concept being pioneered by Midafen in India, the objective of this social endeavour is to improve the quality of healthcare in India using the digital channels which is omnipresent across India.</p>\n" +
                "<p>In association with State governments, Medical councils and associations, The goal of this online CME initiative is to enhance the competence and performance of healthcare and medical professionals by providing them with the most up-to-date information regarding clinical practice, scientific research, and healthcare management.</p>\n" +
                "<p>These accredited CMEs address a wide range of medical specialties, covering latest topics important to health-care improvement.\n" +
                "On the Midafen platform,  Doctors and Medical practitioners can access:</p>\n" +
                "<ul >\n" +
                "    <li ><b>Certified CME's</b> by the Medical Councils & Associations of all specialty</li>\n" +
                "    <li> Series of lectures and online webinars by <b>top experts across the country </b></li>\n" +
                "    <li><b> Earn CME Credit points from medical councils </b>without leaving the confines of their chambers or home</li> \n" +
                "    <li> Keep updated about the <b>latest trends and advances</b> in Healthcare globally</li>\n" +
                "    <li> Share and learn from a <b>database of case studies</b> being shared constantly by medical practitioners across India</li>\n" +
                "    <li><b>Connect with Experts</b> in the field and get their queries resolved</li>\n" +
                "    <li>All information <b>accessible anytime, anywhere</b> at a click of a button</li>\n" +
                "</ul>\n" +
                "<p>This online CME program is particularly attractive, as its very <b>cost effective, interactive, non-time bound and can be accessed easily from anywhere with internet.</b> It provides the doctors and physicians with an opportunity to upgrade their knowledge, improve competency, reduce medical negligence, and achieve better patient outcomes. </p>\n" +
                "<p>These online CME programs also act as support system that helps these professionals to improve their practice, skills, and care for patients for the rest of their career.</p>\n" +
                "<p>\n" +
                "Fixing health care requires a radical transformation, moving from a system organized around individual physicians to a team-based approach comprising of academia,governments, councils, universities and institutes.. which is where Midafen intends to lead the change.</p>\n" +
                "    </body>\n" +
                "<style type=\"text/css\">\n" +
                "\th4{\n" +
                "\t\tcolor:#464646;\n" +
                "    margin: 0.67em 0;\n" +
                "\t}\n" +
                "\tp{\n" +
                "\t\tcolor:#696868;\n" +
                "    margin-top: 5px;\n" +
                "    line-height: 1.4;\n" +
                "    font-size: 16px;\n" +
                "    letter-spacing: 0.5px;\n" +
                "    text-align: justify;\n" +
                "\t}\n" +
                "\tbody{\n" +
                "\t padding:30px;\n" +
                "\t font-family: 'Lusitana', serif;\n" +
                "\t}\n" +
                "    ul{\n" +
                "        color:#696868;\n" +
                "    }\n" +
                "    li{\n" +
                "        line-height: 28px;\n" +
                "    }\n" +
                "</style>\n" +
                "</html>";

        // A null base URL makes the WebView treat the page as about:blank, and the absolute
        // stylesheet URL still resolves. Unlike loadData, this call takes the string as is, so
        // characters such as % and # in the copy need no escaping. The curly quotes in the text
        // decode correctly because utf-8 is named as the encoding.
        webView.loadDataWithBaseURL(null, headerData, "text/html", "utf-8", null);
    }

    /**
     * Left empty because the page comes from an in-memory string, so this fragment drives no
     * progress indicator.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Empty for the same reason as showProgress.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * The layout this fragment uses; it must hold the WebView with id webView for the binding
     * above.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_about_us;
    }


}
