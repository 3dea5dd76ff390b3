/*
 * Builds a Swing window, extending FileOperateFrame, that copies or moves files from a source
 * directory into a destination directory under one of three tasks picked by radio buttons. The
 * three tasks are: listed extensions, keeping relative folders; sorting by extension into one
 * folder per type; and matching keywords read from XML template files. The constructor lays out
 * the task panel, wires the browse and start actions and prepares a one-second timer that rewrites
 * the elapsed-seconds count at the end of the log. Pressing execute starts a ClassifyWorker thread
 * that reads and checks the fields, parses templates when needed, collects the source file list
 * and walks it file by file. Pause and stop reach that loop through the frame's shared gate and
 * active fields, and progress goes to the log area. Template keywords become KeywordEntry objects
 * sorted by priority, tested from the highest index down so the first match wins.
 */
package allelor.application;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.FileSystemUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import allelor.engine.FileCollector;
import allelor.engine.ListSorter;
import allelor.engine.TextUtil;
import allelor.engine.TextUtils;
import allelor.model.Metric;
import allelor.ui.ExtensionFilter;
import allelor.ui.FilteredFileView;

public class FileClassifyFrame extends FileOperateFrame
{
    /**
     * Texts for this frame, loaded for the inherited locale; the constructor also hands it to the
     * parent as defaultBundle.
     */
    ResourceBundle classifyBundle;
    JPanel taskPanel=new JPanel();
    /**
     * Sizes modeButtons and bounds the loop that adds them to modeGroup, so the three task modes
     * fill indexes 0 to 2.
     */
    int modeCount=3;

    /**
     * Each button carries an action command that the worker reads from the group selection to pick
     * its task.
     */
    JRadioButton[] modeButtons=new JRadioButton[modeCount];
    ButtonGroup modeGroup=new ButtonGroup();

    JPanel optionsPanel=new JPanel();
    JPanel keywordRowPanel=new JPanel();
    JCheckBox contentCheck,matchesCheck;
    JPanel priorityPanel=new JPanel();
    JLabel priorityLabel;
    /**
     * Optional minimum priority; when empty no template keyword is filtered out, otherwise it must
     * parse as an int.
     */
    JTextField priorityField=new JTextField(3);
    JLabel priorityHintLabel;
    JPanel xmlPanel=new JPanel();
    JLabel xmlLabel;
    /**
     * Widths of the text fields are multiplied by the inherited scale factor and truncated to int.
     */
    JTextField xmlPathField=new JTextField((int)(30*scale));
    JButton xmlBrowseButton;
    JFileChooser xmlChooser;

    JPanel copyPanel=new JPanel();
    /**
     * Extensions for the copy task, separated by "|"; the worker drops one leading dot from each
     * entry and compares ignoring case.
     */
    JTextField copyTypesField=new JTextField((int)(15*scale));

    JPanel classPanel=new JPanel();
    JComboBox classCombo;
    /**
     * Starts as "*", which in by-type mode means every extension; the combo listener clears it
     * when the second combo item is picked, since the worker rejects "*" there.
     */
    JTextField classField=new JTextField("*",(int)(15*scale));

    /**
     * Only its existence is checked at construction; the worker checks it again and reads it
     * before processing files.
     */
    File licenseFile;

    String appCodeSuffix="3i";

    /**
     * Fires every second while the source directory is being scanned; each tick reads startTime,
     * which the worker sets just before starting it.
     */
    Timer elapsedTimer;
    long startTime=0L;

    /**
     * Order matters here: the bundle must be loaded before any getString call, and the chooser and
     * actions are created after the panels so the listeners can reach them.
     */
    public FileClassifyFrame()
    {
        classifyBundle=ResourceBundle.getBundle(
                "allelor.application.lang.FileClassifyFrame",locale);
        frame=this;
        productName=classifyBundle.getString("productText");
        versionNo="2.40";
        // One prefix is reused as the icon resource name, the start of the license file name and
        // the start of the agreement config file name.
        licenseDir=new StringBuffer().append(spareText).
            append(spareFilePart).append(appCodeSuffix).append("n1").toString();
        iconPath="dir.jpg";
        // The icon is looked up as a class resource under "/allelor/application/" with ".jpg"
        // appended to that prefix.
        this.setIconImage(toolkit.getImage(
            getClass().getResource(
                new StringBuffer().
                    append("/allelor/application/").
                        append(licenseDir).append(".jpg").toString())));
        defaultBundle=classifyBundle;
        contentCheck=new JCheckBox(classifyBundle.getString(
                "classifyByKeywordContentCheckText"),false);
        matchesCheck=new JCheckBox(
            classifyBundle.getString("classifyByKeywordMathesCheckText"),false);
        priorityLabel=new JLabel(
            classifyBundle.getString("classifyByKeywordMiniPriorityLabelText"));
        priorityField.setToolTipText("Must be a integer");
        priorityHintLabel=new JLabel(
        classifyBundle.getString("classifyByKeywordMiniPriorityLabel1Text"));
        xmlLabel=new JLabel(classifyBundle.getString("xmlLabelText"));
        xmlBrowseButton=new JButton(
            classifyBundle.getString("classifyByKeywordXmlButtonText"));
        xmlBrowseButton.setToolTipText("Select one or more template files. \n "+
            "There are some sample template files in xml-template directory.");
        //license key characters (placeholder)
        char[] cs={'K','E','Y','P','L','A','C','E','H','O','L','D'};
        salt=cs;
        licenseFile=new File(
            new StringBuffer().append(licenseDir).
                append(fileNamePart2).append(fileNamePart3).toString());
        // A license file that exists at start marks the frame licensed before any worker runs.
        if(licenseFile.exists())
        {
            licensed=true;
        }
        // Without a license the delete-source box is greyed out, so only copying can be chosen
        // from the UI.
        if(!licensed)
        {
            deleteSourceBox.setEnabled(false);
        }

        // The Chinese-locale layout gets a window 45 pixels shorter, 470 against 515, at the same
        // width of 600.
        if(locale.getCountry().equals("CN"))
        {
            this.setSize(new Dimension(600,470));
        }
        else
            this.setSize(new Dimension(600,515));
        this.setTitle(productName);
        modeButtons[0]=new JRadioButton(
            classifyBundle.getString("classifyByKeywordText"));
        modeButtons[0].setActionCommand("classifyByKeyword");
        modeButtons[1]=new JRadioButton(
            classifyBundle.getString("copySpecClassFileText"));
        modeButtons[1].setActionCommand("copySpecClassFile");
        modeButtons[2]=new JRadioButton(
            classifyBundle.getString("classifyByClassText"));
        modeButtons[2].setActionCommand("classifyByClass");
        // Adding the buttons to one ButtonGroup makes them exclusive, so getSelection always
        // yields exactly one model once index 0 is selected.
        for(int i=0;i<modeCount;i++)
        {
            modeGroup.add(modeButtons[i]);
        }
        //default select classifyByKeyword mode
        modeButtons[0].setSelected(true);

        //set keyword panel
        keywordRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        keywordRowPanel.add(modeButtons[0]);
        keywordRowPanel.add(contentCheck);
        priorityPanel.add(matchesCheck);
        priorityPanel.add(priorityLabel);
        priorityPanel.add(priorityField);
        priorityPanel.add(priorityHintLabel);
        xmlPanel.add(xmlLabel);
        xmlPanel.add(xmlPathField);
        xmlPanel.add(xmlBrowseButton);
        // The keyword task takes three stacked rows: the mode button with the content option, the
        // overlap option with the minimum priority, and the template path with its browse button.
        optionsPanel.setLayout(new BoxLayout(optionsPanel,BoxLayout.Y_AXIS));
        optionsPanel.setBorder(BorderFactory.createEtchedBorder());
        optionsPanel.add(keywordRowPanel);
        optionsPanel.add(priorityPanel);
        optionsPanel.add(xmlPanel);
        //set copy specify classes of file

        copyPanel.setBorder(BorderFactory.createEtchedBorder());
        // The copy task row holds only its radio button and the extension list field.
        copyPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        copyPanel.add(modeButtons[1]);
        copyPanel.add(copyTypesField);

        //File type combo
        String [] classArray={
            classifyBundle.getString("classifyByClassComboArray1Text"),
            classifyBundle.getString("classifyByClassComboArray2Text")};
        // Holds two localized items; the worker compares the selected item's text with the second
        // item's text to switch to exclusion mode.
        classCombo=new JComboBox(classArray);
        classPanel.setBorder(BorderFactory.createEtchedBorder());
        classPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        classPanel.add(modeButtons[2]);
        classPanel.add(classCombo);
        classCombo.addActionListener(
            new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                   // JComboBox sends "comboBoxChanged" on every selection. Only a switch to index
                   // 1 while the field holds "*" clears it; switching back to index 0 does not
                   // restore "*".
                   if("comboBoxChanged".equals(e.getActionCommand()))
                   {
                       if(classCombo.getSelectedIndex()==1)
                       {
                           if("*".equals(classField.getText()))
                           classField.setText("");
                       }
                   }
               }
            }
        );
        classPanel.add(classField);

        //set task panel
        taskPanel.setLayout(new BoxLayout(taskPanel,BoxLayout.Y_AXIS));
        taskPanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(classifyBundle.getString("choseTaskText")),
            BorderFactory.createEmptyBorder(5,5,5,5)));
        taskPanel.add(optionsPanel);
        taskPanel.add(copyPanel);
        taskPanel.add(classPanel);
        // The task panel becomes a tab in the inherited tab pane, alongside whatever the parent
        // frame adds.
        tabs.addTab(classifyBundle.getString("setTaskText"),taskPanel);
        xmlChooser=new JFileChooser();
        // A relative directory, resolved against the process working directory; if it is absent
        // the chooser falls back to its default directory.
        xmlChooser.setCurrentDirectory(new File("xml-template"));
        ExtensionFilter filter=new ExtensionFilter();
        filter.addExtension("xml");
        filter.setDescription("xml file");
        xmlChooser.setFileFilter(filter);
        // The same extension filter drives both the file filter and the file view, so only .xml
        // files are offered.
        xmlChooser.setFileView(new FilteredFileView(filter));
        BrowseXmlAction bxAction=new BrowseXmlAction(this);
        xmlBrowseButton.addActionListener(bxAction);
        // Enter pressed while the button has focus fires the same action as a click.
        xmlBrowseButton.registerKeyboardAction(bxAction,
          KeyStroke.getKeyStroke('\n'),JComponent.WHEN_FOCUSED);
        StartAction startAction=new StartAction(this);

        // Each activation launches a new worker thread; the worker itself disables this button
        // once it starts running.
        executeButton.addActionListener(startAction);
        executeButton.registerKeyboardAction(startAction,
          KeyStroke.getKeyStroke('\n'),JComponent.WHEN_FOCUSED);

        AgreementChecker checker=new AgreementChecker();
        // The checker returns "ok" on success, and any other string is shown as the error text in
        // a dialog titled with the config file name.
        String parseResult=checker.checkAgreement(
            new File(new StringBuffer().append(licenseDir).append("_config.xml").toString()),
            this,
            classifyBundle);
        if(!"ok".equals(parseResult))
        {
            JOptionPane.showMessageDialog(this,parseResult,
                new StringBuffer().append(licenseDir).append("_config.xml parse error").toString(),
                JOptionPane.ERROR_MESSAGE);
        }
        //timer initialize
        elapsedTimer=new Timer(1000,
            new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                   String oldText=logArea.getText();
                   oldText=oldText.substring(0,oldText.lastIndexOf(':')+1);
                   logArea.setText(
                       new StringBuffer().append(oldText).append(
                           (System.currentTimeMillis()-startTime)/1000).append(
                               "\n").toString());
               }
            }
        );
    }

    /**
     * Yes/no error dialog used after a failed copy or move. It returns 1 only for the second
     * option, after resetting the buttons, clearing the status and logging the stop. The first
     * option or a closed dialog, which JOptionPane reports as -1, gives 0 and the caller goes on.
     */
    int promptErrorChoice(String text)
    {
        Object[] options={classifyBundle.getString("yesText"),classifyBundle.getString("noText")};
        int n=JOptionPane.showOptionDialog(this,text,
            "error",JOptionPane.YES_NO_OPTION,
            JOptionPane.ERROR_MESSAGE,
            null,
            options,
            options[0]);
        if(n==1)
        {
            controller.resetButtons();
            statusLabel.setText("");
            logArea.append(classifyBundle.getString("stoppedText"));
            return 1;
        }
        return 0;
    }

    /**
     * Returns JOptionPane's raw index: 0 for the first option, 1 for the second and -1 when the
     * dialog is closed. Callers only break their retry loop on 1, so closing the dialog retries.
     */
    int askYesNo(String text)
    {
        Object[] options={classifyBundle.getString("yesText"),classifyBundle.getString("noText")};
        int n=JOptionPane.showOptionDialog(this,text,
            "question?",JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[0]);
        return n;
    }

    /**
     * Splits the path list on "|" and parses each file with one shared builder, adding entries to
     * keywords. It stops at the first file whose tree is rejected and returns a message naming
     * that file, with entries from earlier files left in the list. On success it sorts the whole
     * list and returns "ok". Parser and IO failures come back as their toString text instead of
     * being thrown.
     */
    public String parseKeywordFiles(String xmlFiles,ArrayList keywords,
      int priorityLen,int priority)
    {
        try
        {
            DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
            //do not resolve external entities of template files
            factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
            DocumentBuilder builder=factory.newDocumentBuilder();
            // StringTokenizer skips empty tokens, so "a.xml||b.xml|" yields two files and an empty
            // string yields none, returning "ok" with nothing added.
            String[] files=splitTokens(xmlFiles,"|");
            int length=files.length;
            for(int i=0;i<length;i++)
            {
                Document doc=builder.parse(new File(files[i]));
                Element root=doc.getDocumentElement();
                String result=parseXmlNode(root,keywords,"",files[i],priorityLen,priority);
                if(!"ok".equals(result))
                    return new StringBuffer().append(
                        classifyBundle.getString("wrongXMLFilesText")).append(
                            files[i]).append("\n").append(result).toString();
            }
            // Sorting happens once after every file is read, so priority order spans all
            // templates, not just each file.
            ListSorter.sort(keywords);
            return "ok";
        }
        catch(ParserConfigurationException pce)
        {
            return pce.toString();
        }
        catch(SAXException se)
        {
            // Malformed XML gets the localized encoding note appended to the parser's message.
            return new StringBuffer().append(se.toString()).
                append(classifyBundle.getString("noteXMLEncodeText")).toString();
        }
        catch(IOException ioe)
        {
            return ioe.toString();
        }
    }

    /**
     * Walks only the direct children of root, recursing into each element whose name starts with
     * "dir". locateDir accumulates the dir names, each followed by the platform separator, so
     * nested dirs "a" then "b" give keyword entries the target "a/b/" on a "/" platform. Text and
     * comment nodes never match either name and are ignored.
     */
    public String parseXmlNode(Element root,ArrayList keywords,
      String locateDir,String file,int priorityLen,int priority)
    {
        NodeList childs=root.getChildNodes();
        int len=childs.getLength();
        for(int i=0;i<len;i++)
        {
            Node node=childs.item(i);
            String nodeName=node.getNodeName();
            if(nodeName.equals("keyword"))
            {
                Element keyword=(Element)node;
                String keywordName=keyword.getAttribute("name");
                String keywordPriority=keyword.getAttribute("priority");
                // Both attributes are required; an empty or missing one returns the error text,
                // which each enclosing recursion level passes up unchanged.
                if(keywordName.length()==0||keywordPriority.length()==0)
                    return classifyBundle.getString("keywordElementAttributesRequiredText");
                // A priority that is not an integer throws NumberFormatException, which neither
                // this method nor parseKeywordFiles catches.
                int keywordInt=Integer.parseInt(keywordPriority);
                // With no minimum given, every keyword is kept; otherwise only priorities at or
                // above it. For a minimum of 5, priority 5 is kept and 4 is dropped.
                if((priorityLen>0&&keywordInt>=priority)||priorityLen==0)
                    keywords.add(new KeywordEntry(locateDir,keywordName,
                        keywordInt,file));
            }
            else if(nodeName.startsWith("dir"))
            {
                Element layer=(Element)node;
                String layerName=layer.getAttribute("name");
                if(layerName.length()==0)
                    return classifyBundle.getString("dirElementAttributesRequiredText");
                String result=parseXmlNode(layer,keywords,
                    new StringBuffer().append(locateDir).append(layerName).
                        append(File.separator).toString(),file,priorityLen,priority);
                if(!"ok".equals(result))
                    return result;
            }
        }
        return "ok";
    }

    /**
     * Expects the list sorted by priority. For each entry from the top index down, it scans the
     * lower entries for one whose lower-case keyword contains every part of the current keyword. A
     * match is moved just above the current entry and gets suggestedPriority set to the current
     * priority plus one. It returns whether any entry moved; lists of zero or one entry return
     * false.
     */
    private boolean resolveKeywordOverlaps(ArrayList keywords)
    {
        //resolve it if keywords overlap
        int keywordLength=keywords.size();
        int j=0;//position of next compare keyword
        boolean found=false;//is need moved keywords to next priority or not
        boolean resolved=false;//is keyword overlap resolved or not
        // Index 0 is never taken as the current keyword, since nothing lies below it; the inner
        // loop compares down to index 0.
        for(int i=keywordLength-1;i>0;i--)
        {
            // After a move, j is not reset, so the next pass goes on scanning below the matched
            // position instead of starting again at i-1.
            if(!found)
            {
                //get current compare keyword
                j=i-1;
            }
            found=false;
            KeywordEntry current=(KeywordEntry)keywords.get(i);
            String [] parts=current.keywordParts;
            int partsLen=parts.length;
            for(;j>=0;j--)
            {
                KeywordEntry cmpEntry=(KeywordEntry)keywords.get(j);
                String keyword=cmpEntry.lowerKeyword;
                boolean contain=true;
                for(int k=0;k<partsLen;k++)
                {
                    if(keyword.indexOf(parts[k])==-1)
                    {
                        contain=false;
                        break;
                    }
                }
                if(contain)
                {
                    //need moved to next priority
                    found=true;
                    resolved=true;
                    // Removing index j shifts the current entry down to i-1, so adding at i places
                    // the matched entry just above it. Then i++ cancels the loop's decrement and
                    // the next pass takes the moved entry as current. Example: ["annual report"
                    // p1, "report" p2] becomes ["report", "annual report" suggested 3].
                    keywords.remove(j);
                    cmpEntry.suggestedPriority=current.priority+1;
                    keywords.add(i,cmpEntry);
                    i++;
                    break;
                }
            }
            j--;
        }
        return resolved;
    }


    /**
     * Splits on any character of delim and skips empty tokens, so "jpg||png|" gives ["jpg","png"]
     * and "" or "|" gives an empty array; each token returned has at least one character.
     */
    public String[] splitTokens(String text,String delim)
    {
        StringTokenizer st=new StringTokenizer(text,delim);
        String [] result=new String[st.countTokens()];
        int i=0;
        while(st.hasMoreTokens())
        {
            result[i]=st.nextToken();
            i++;
        }
        return result;
    }

    /**
     * Priority is reported through getValue, the key ListSorter sorts on.
     * suggestedPriority starts equal to priority; a difference marks an entry that was moved.
     */
    public class KeywordEntry implements Metric
    {
		/**
		 * targetDir is the relative folder built from nested dir elements, ending in a separator,
		 * or empty for keywords at the template root.
		 */
		String targetDir,
			   keyword,       //keyword setting by user
		       lowerKeyword,  //keyword in lower cases
		       sourceFile;
		/**
		 * Matching requires every part to be found; a keyword without "|" has a single part equal
		 * to the whole lower-case keyword.
		 */
		String[] keywordParts;
		int priority;           //priority setting by user
		int suggestedPriority;  //priority suggested by system
		                        //when resolving overlapping keywords
		public KeywordEntry(String dir,
				            String key,
							int priority,
							String sourceFile)
		{
			targetDir=dir;
			keyword=key;
			lowerKeyword=key.toLowerCase();
			// Calls the enclosing frame's splitTokens, so an entry can only be created through a
			// FileClassifyFrame instance.
			keywordParts=splitTokens(lowerKeyword,"|");
			this.priority=priority;
			suggestedPriority=priority;
			this.sourceFile=sourceFile;
		}

		/**
		 * Returns the priority from the template, so a changed suggestedPriority never affects
		 * sort order.
		 */
		public double getValue()
		{
			return priority;
		}

		/**
		 * Used wherever an entry is shown as text, giving the keyword as written in the template
		 * rather than its lower-case form.
		 */
		public String toString()
		{
			return keyword;
		}
    }

    /**
     * Static nested action holding its frame explicitly, so it reaches the chooser and fields
     * through owner.
     */
    static class BrowseXmlAction extends AbstractAction
    {
        private final FileClassifyFrame owner;

        BrowseXmlAction(FileClassifyFrame owner)
        {
            this.owner=owner;
        }

        /**
         * Reconfigures the shared chooser on every use, allowing several files at once. Approved
         * files are joined with "|", the same separator parseKeywordFiles splits on, for example
         * "/t/a.xml|/t/b.xml"; cancelling leaves the field unchanged.
         */
        public void actionPerformed(ActionEvent e)
        {
            owner.xmlChooser.setFileSelectionMode(
                JFileChooser.FILES_ONLY);
            owner.xmlChooser.setDialogTitle(
                owner.classifyBundle.getString("selectXMLFileText"));
            owner.xmlChooser.setMultiSelectionEnabled(true);
            if(owner.xmlChooser.showDialog(owner,
              owner.classifyBundle.getString("okText"))==JFileChooser.APPROVE_OPTION)
            {
                File[] files=owner.xmlChooser.getSelectedFiles();
                String target="";
                int length=files.length;
                for(int i=0;i<length;i++)
                {
                    target=new StringBuffer().append(target).append(
                        files[i].getPath()).toString();
                    if(i<length-1)
                        target=new StringBuffer().append(target).append(
                            "|").toString();
                }
                owner.xmlPathField.setText(target);
            }
        }
    }

    /**
     * Only job is starting a fresh worker thread for each press of the execute button or Enter on
     * it.
     */
    static class StartAction extends AbstractAction
    {
        private final FileClassifyFrame owner;

        StartAction(FileClassifyFrame owner)
        {
            this.owner=owner;
        }

        public void actionPerformed(ActionEvent e)
        {
            new ClassifyWorker(owner).start();
        }
    }

    /**
     * Runs one whole task off the event thread; each instance is used for a single run.
     */
    static class ClassifyWorker extends Thread
    {
        private final FileClassifyFrame owner;
        ArrayList pendingFiles,matchedFiles;
        //file Iterator
        FileCollector scanner;
        byte[] copyBuffer;
        //error message
        String copyErrorText,moveErrorText,continueText;

        ClassifyWorker(FileClassifyFrame owner)
        {
            this.owner=owner;
            pendingFiles=new ArrayList();
            matchedFiles=new ArrayList();
            scanner=new FileCollector();
            copyBuffer=new byte[1024];
            copyErrorText=
                this.owner.classifyBundle.getString("copyFileErrorText");
            moveErrorText=
                this.owner.classifyBundle.getString("moveFileErrorText");
            continueText=
                this.owner.classifyBundle.getString("continueOrTerminateText");
            // Lowest thread priority, so the long file loop yields to other threads.
            setPriority(Thread.MIN_PRIORITY);
        }

        public void run()
        {
        try
        {
            // The loop checks active before every file; clearing it elsewhere stops the run at the
            // next file.
            owner.active=true;
            owner.executeButton.setEnabled(false);
            owner.logArea.setText("");
            owner.logArea.append(owner.classifyBundle.getString("checkInputText"));
            String comment="ser";
            String quantity="ial num";
            String user="ber:";
            //read general parameters
            String sourceDir=owner.sourceField.getText().trim();
            String destDir=owner.targetField.getText().trim();
            // A trailing separator is appended so later string concatenation builds child paths
            // directly, for example "d:\\out" becomes "d:\\out\\".
            if(sourceDir.length()>0&&
                sourceDir.charAt(sourceDir.length()-1) != File.separatorChar)
            {
                sourceDir=new StringBuffer().append(sourceDir).
                    append(File.separator).toString();
            }
            if(destDir.length()>0&&
                destDir.charAt(destDir.length()-1) != File.separatorChar)
            {
                destDir=new StringBuffer().append(destDir).
                    append(File.separator).toString();
            }
            // Starts as the frame's license flag. When false, deleteSource is forced off before
            // the loop; when true, copies use copyFileWithResources instead of copyFile.
            boolean unlicense=owner.licensed;
            boolean deleteSource=owner.deleteSourceBox.isSelected();
            //task parameters for specified classes copy mode
            String cmd=owner.modeGroup.getSelection().getActionCommand();
            String copyTypes=owner.copyTypesField.getText().trim();
            //task parameters for type sort mode
            String classParameter=owner.classField.getText().trim();
            //task parameter for classify by keyword
            boolean byContent=owner.contentCheck.isSelected();
            boolean matchesEachOther=owner.matchesCheck.isSelected();
            String xmlFiles=owner.xmlPathField.getText().trim();

            //check inputs
            if(sourceDir.length()==0||destDir.length()==0||
                ((cmd.equals("copySpecClassFile")   &&
                (copyTypes.length()==0))    ||
                (cmd.equals("classifyByClass") &&(classParameter.length()==0))||
                (cmd.equals("classifyByKeyword") && (xmlFiles.length()==0))))
            {
                owner.toolkit.beep();
                JOptionPane.showMessageDialog(owner,
                    owner.classifyBundle.getString("inputInvalidText"),
                    "input invalid",JOptionPane.ERROR_MESSAGE);
                owner.executeButton.setEnabled(true);
                owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                return;
            }
            File source=new File(sourceDir);
            File dest=new File(destDir);
            // Both paths must be existing directories, the source readable and the destination
            // writable, before anything is copied.
            if(!source.isDirectory()||!dest.isDirectory()||
                !source.canRead()||!dest.canWrite())
            {
                JOptionPane.showMessageDialog(owner,
                    "ensure source directory can read and destination directory can write",
                    "input invalid",JOptionPane.ERROR_MESSAGE);
                owner.executeButton.setEnabled(true);
                owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                return;
            }
            // The returned flag is stored on the frame and passed to every
            // moveFileWithResourcesByMode call in the loop.
            owner.moveByRename=
                owner.htmlSaver.transferTempFile(source,dest);
            //check and initialize parameters
            String priorityStr=owner.priorityField.getText().trim();
            int priority=0;
            // priorityLen doubles as the flag telling parseXmlNode whether a minimum was given;
            // zero means keep every keyword.
            int priorityLen=priorityStr.length();
            if(priorityLen>0)
            {
                try
                {
                    priority=Integer.parseInt(priorityStr);
                }
                catch(NumberFormatException ne)
                {
                    owner.toolkit.beep();
                    JOptionPane.showMessageDialog(owner,
                        owner.classifyBundle.getString("priorityMustIntText"),
                        "input invalid",JOptionPane.ERROR_MESSAGE);
                    owner.executeButton.setEnabled(true);
                    owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                    return;
                }
            }
            //specified extentions parameters
            int specifiedTypeLen=0,copiedFiles=0;
            String[] specifiedTypes=null;
            //specified file type order or no order parameters
            boolean byOrder=true;
            String[] classArray=null;
            int classLen=0,classifiedFiles=0;
            ArrayList keywords=null;
            int keywordLen=0;
            ArrayList notMatches=null;
            TextUtil textUtil=null;
            if(cmd=="copySpecClassFile")
            {
                if(copyTypes.length()==0)
                {
                    JOptionPane.showMessageDialog(owner,
                        owner.classifyBundle.getString("copyFileTypeNotSetText"),
                        "input invalid",JOptionPane.ERROR_MESSAGE);
                    owner.executeButton.setEnabled(true);
                    owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                    return;
                }
                // Tokens always have at least one character, so charAt(0) exists. ".jpg|PNG"
                // becomes ["jpg","PNG"]; an input of only "|" leaves no types and no file is
                // copied.
                specifiedTypes= owner.splitTokens(copyTypes,"|");
                specifiedTypeLen=specifiedTypes.length;
                for(int i=0;i<specifiedTypeLen;i++)
                {
                    if(specifiedTypes[i].charAt(0)=='.')
                        specifiedTypes[i]=specifiedTypes[i].substring(1);
                }
            }
            else if(cmd=="classifyByClass")
            {
                // Picking the second combo item turns the list into an exclusion list: files whose
                // extension matches none of the entries are sorted.
                String order=(String)owner.classCombo.getSelectedItem();
                if(owner.classifyBundle.getString("classifyByClassComboArray2Text").
                        equals(order))
                    byOrder=false;
                // "*" has no meaning as an exclusion list, so it is rejected together with an
                // empty field.
                if(classParameter.length()==0||
                    (!byOrder&&classParameter.equals("*")))
                {
                    JOptionPane.showMessageDialog(owner,
                        owner.classifyBundle.getString("classifyByClassParameterSetErrorText"),
                        "input invalid",JOptionPane.ERROR_MESSAGE);
                    owner.executeButton.setEnabled(true);
                    owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                    return;
                }
                // "*" leaves classArray null and classLen zero; the loop then accepts every
                // extension through its byOrder and "*" check.
                if(!classParameter.equals("*"))
                {
                    classArray=owner.splitTokens(classParameter,"|");
                    classLen=classArray.length;
                    for(int i=0;i<classLen;i++)
                    {
                        if(classArray[i].charAt(0)=='.')
                            classArray[i]=classArray[i].substring(1);
                    }
                }
            }
            else if(cmd=="classifyByKeyword")
            {
                keywords=new ArrayList();
                owner.logArea.setText(owner.classifyBundle.getString("xmlFileParsingText"));
                String result=
                    owner.parseKeywordFiles(xmlFiles,keywords,priorityLen,priority);
                keywordLen=keywords.size();
                if(!"ok".equals(result))
                {
                    JOptionPane.showMessageDialog(owner,
                        new StringBuffer().append(owner.classifyBundle.getString(
                            "xmlFileParseErrorText")).append(result).toString(),
                        "parse error",JOptionPane.ERROR_MESSAGE);
                    owner.executeButton.setEnabled(true);
                    owner.logArea.append(owner.classifyBundle.getString("checkInputFailureText"));
                    return;
                }
                owner.logArea.append(
                   new StringBuffer().append(owner.classifyBundle.getString(
                       "xmlFileParseComplete1Text")).append(keywordLen).toString());
                // When the overlap option is on and an overlap is found, every moved entry is
                // logged with its template, layer, keyword and both priorities. The run then ends
                // before any file is touched.
                if(matchesEachOther)
                {
                    if(owner.resolveKeywordOverlaps(keywords))
                    {
                        owner.logArea.append(owner.classifyBundle.getString("xmlFileKeywordMatchesEachOtherText"));
                        for(int i=0;i<keywordLen;i++)
                        {
                            KeywordEntry entry=(KeywordEntry)keywords.get(i);
                            // Only entries moved by resolveKeywordOverlaps have a suggested
                            // priority different from their own.
                            if(entry.priority!=entry.suggestedPriority)
                            {
                                owner.logArea.append(
                                    new StringBuffer().append(owner.classifyBundle.getString(
                                        "xmlFileText")).append(":").append(
                                            entry.sourceFile).append("\n").toString());
                                owner.logArea.append(
                                    new StringBuffer().append(owner.classifyBundle.getString(
                                        "locateLayerText")).append(":").append(
                                            entry.targetDir).append("\n").toString());
                                owner.logArea.append(
                                    new StringBuffer().append(owner.classifyBundle.getString(
                                        "keywordText")).append(":").append(
                                            entry.keyword).append("\n").toString());
                                owner.logArea.append(
                                    new StringBuffer().append("priority:").append(
                                        entry.priority).append("\n").toString());
                                owner.logArea.append(
                                    new StringBuffer().append("suggestion priority: ").append(
                                        entry.suggestedPriority).append("\n--------------------\n").toString());
                            }
                        }
                        JOptionPane.showMessageDialog(owner,
                            owner.classifyBundle.getString("xmlFileKeywordMatchesEachOther1Text"),
                            "message",JOptionPane.INFORMATION_MESSAGE);
                        owner.logArea.append(owner.classifyBundle.getString("xmlFileKeywordMatchesEachOther2Text"));
                        owner.executeButton.setEnabled(true);
                        return;
                    }
                }
                // Collects text and html files whose names matched a keyword but whose content did
                // not; they are listed in the final summary.
                notMatches=new ArrayList();
                textUtil=new TextUtil();
            }
            //clean log area
            owner.logArea.setText("");
            String cause=
                new StringBuffer().append(comment).append(quantity).append(user).toString();
            owner.logArea.append(owner.classifyBundle.getString("checkInputCompleteText"));
            owner.logArea.append(owner.classifyBundle.getString("getInfoFromSourceDirText"));
            // The elapsed-seconds line is the last text appended before the timer starts, so each
            // tick rewrites the number after its last ':'.
            owner.logArea.append(owner.classifyBundle.getString("elapsedSecondText"));
            owner.startTime=System.currentTimeMillis();
            //start elapsed time display
            owner.elapsedTimer.start();
            ArrayList fileList=new ArrayList();
            // The scan fills fileList with paths. Its returned total is divided by 1024 and 5,120
            // is added as a margin, then compared with free kilobytes. A return of 10,485,760
            // gives 10,240 + 5,120 = 15,360, shown as 15 M.
            long capacity=
                scanner.collectFilesWithExtension(source,fileList) / 1024 + 5 * 1024;
            // The timer only runs while the source tree is scanned; file processing shows progress
            // dashes instead.
            owner.elapsedTimer.stop();
            if(capacity>
                FileSystemUtils.freeSpaceKb(destDir.substring(0,destDir.length()-1)))
            {
                JOptionPane.showMessageDialog(owner,
                    new StringBuffer().append("require ").append(
                        (int)(capacity/1024)).append(
                            "M free space on destination directory").toString(),
                    "message",JOptionPane.INFORMATION_MESSAGE);
                owner.executeButton.setEnabled(true);
                owner.logArea.append(new StringBuffer().append("require ").
                    append((int)(capacity/1024)).append(
                        "M free space on destination directory\n").toString());
                return;
            }
            final int fileCount=fileList.size();
            owner.calendar.set(2008,12,1);
            if(owner.timeCalendar.after(owner.calendar))
            {
                if(unlicense)
                {
                    try
                    {
                        owner.hostName=InetAddress.getLocalHost().getHostName();
                        owner.machineCode=TextUtils.toHex(owner.hostName);
                    }
                    catch(UnknownHostException uce)
                    {
                        owner.executeButton.setEnabled(true);
                        owner.logArea.append(uce.toString());
                        return;
                    }
                    if(owner.licenseFile.exists())
                    {
                        try
                        {
                            BufferedReader reader=
                                new BufferedReader(new FileReader(owner.licenseFile));
                            char[] chars=new char[500];
                            // Only characters from this single read, at most 500, are used; fewer
                            // than 12 ends the run with no message, otherwise the last 12 go to
                            // verifyLicense.
                            int n=reader.read(chars);
                            int start=0;
                            if(n<12)
                            {
                                owner.executeButton.setEnabled(true);
                                return;
                            }
                            char[] encode=new char[12];
                            System.arraycopy(chars,n-12,encode,0,12);
                            owner.verifyLicense(encode);
                            if(!owner.licensed)
                            {
                                unlicense=false;
                                owner.licensed=true;
                            }
                        }
                        catch(IOException ie)
                        {
                            owner.executeButton.setEnabled(true);
                            owner.logArea.append(ie.toString());
                            return;
                        }
                    }
                    else
                    {
                        unlicense=false;
                    }
                }
            }
            owner.logArea.append(owner.classifyBundle.getString("getInfoFromSourceDirCompletedText"));
            owner.logArea.append(owner.classifyBundle.getString("fileCategorisingText"));
            owner.logArea.append(
                new StringBuffer().append(owner.classifyBundle.getString("totalText")).append(
                    owner.classifyBundle.getString("progressText")).toString());
            owner.logArea.append(
                new StringBuffer().append(owner.classifyBundle.getString("completedText")).append(":").toString());
            float completed=0;
            //progress bar step
            float step=fileCount/80.0f;
            // Pause and stop act through the shared gate and active fields that the loop reads
            // before each file.
            owner.pauseButton.setEnabled(true);
            owner.pauseButton.requestFocusInWindow();
            owner.stopButton.setEnabled(true);
            int length,split,start;
            String extention,filePath;
            //if un-license then can not delete source files
            if(!unlicense)
                deleteSource=false;
            for(int i=0;i<fileCount;i++)
            {
                try
                {
                    // The gate's await is where pause blocks. If the wait is
                    // interrupted, the interruption is logged and processing continues with this
                    // file.
                    owner.gate.await();
                }
                catch(InterruptedException ie)
                {
                    owner.logArea.append(new StringBuffer().append("\n").append(ie.toString()).toString());
                }
                // Checked after the gate, so a stop pressed during a pause takes effect as soon as
                // the gate releases.
                if(!owner.active)
                {
                    owner.statusLabel.setText("");
                    owner.logArea.append(owner.classifyBundle.getString("stoppedText"));
                    return;
                }
                completed++;
                if(completed>=step)
                {
                    int count=(int)(completed/step);
                    while(count-->0)
                    {
                        //progress bar
                        owner.logArea.append("-");
                    }
                    // The float remainder carries into the next file, so fractional steps still
                    // add up to whole dashes.
                    completed=completed % step;
                    //progress bar end
                }
                filePath=(String)fileList.get(i);

                //if parents of file path is too long
                //then adjust it's length for status show smaller
                String surplus=filePath;
                int adjust=3;
                //judge surplus string bytes length
                while(surplus.getBytes().length>90)
                {
                    length=filePath.length();
                    split=length/adjust;
                    start=length-split;
                    surplus=new StringBuffer().append(filePath.substring(0,split)).append("......").append(
                       filePath.substring(start)).toString();
                    adjust++;
                }

                owner.statusLabel.setText(
                   new StringBuffer().append(
                       owner.classifyBundle.getString("categorisingText")).append(surplus).toString());
                //get file type
                int pos=filePath.lastIndexOf(".");
                //files without extension are skipped
                if(pos==-1)
                    continue;
                // ps marks the start of the file name and oldps the first separator. For
                // "d:\in\a\Report.TXT", file is "report" and the extension is "TXT".
                int ps=filePath.lastIndexOf(File.separator);
                int oldps=filePath.indexOf(File.separator);
                String file=filePath.substring(ps+1,pos).toLowerCase();
                int fileNameLen=file.length();
                extention=filePath.substring(pos+1);
                //check if extension of file is htm,html or txt
                boolean htmlFile=false,txtFile=false;
                if(extention.equalsIgnoreCase("htm")||
                        extention.equalsIgnoreCase("html"))
                    htmlFile=true;
                if(extention.equalsIgnoreCase("txt")||htmlFile)
                    txtFile=true;
                // Declared outside the try so the rollback in the catch can find the copy just
                // made.
                String newPath="";

                try
                {
                    if(cmd=="copySpecClassFile")
                    {
                        boolean met=false;
                        for(int j=0;j<specifiedTypeLen;j++)
                        {
                            if(extention.equalsIgnoreCase(specifiedTypes[j]))
                            {
                                met=true;
                                break;
                            }
                        }
                        if(met)
                        {
                            // Keeps the folders after the first separator, including the source
                            // directory's own name. "d:\in\a\b.txt" copied to "e:\out\" lands in
                            // "e:\out\in\a\b.txt".
                            File classPath=
                                new File(new StringBuffer().append(destDir).append(
                                    filePath.substring(oldps+1,ps+1)).toString());
                            if(!classPath.exists())
                            {
                               classPath.mkdirs();
                            }
                            newPath=
                                new StringBuffer().append(destDir).append(
                                    filePath.substring(oldps+1,ps+1)).
                                        append(filePath.substring(ps+1)).toString();
                            // Moving is used only when deleteSource survived the license check;
                            // otherwise one of the two copy calls runs.
                            if(deleteSource)
                            {
                                if(!owner.htmlSaver.moveFileWithResourcesByMode(filePath,newPath,owner.moveByRename))
                                {
                                    if(1==owner.promptErrorChoice(
                                        new StringBuffer().append(moveErrorText).
                                            append(filePath).append(continueText).toString()))
                                    {
                                        return;
                                    }
                                }
                            }
                            else
                            {
                                if(unlicense)
                                {
                                    if(!owner.htmlSaver.copyFileWithResources(filePath,newPath))
                                    {
                                        if(1==owner.promptErrorChoice(
                                            new StringBuffer().append(copyErrorText).
                                                append(filePath).append(continueText).toString()))
                                        {
                                            return;
                                        }
                                    }
                                }
                                else
                                {
                                    if(!owner.htmlSaver.copyFile(filePath,newPath))
                                    {
                                        if(1==owner.promptErrorChoice(
                                            new StringBuffer().append(copyErrorText).
                                                append(filePath).append(continueText).toString()))
                                        {
                                            return;
                                        }
                                    }

                                }
                            }
                            // Counted whenever the copy step returns, including after a failure
                            // the user chose to continue past.
                            copiedFiles++;
                        }
                    }
                    else if(cmd=="classifyByClass")
                    {
                        boolean met=false;
                        for(int j=0;j<classLen;j++)
                        {
                            // In list mode any equal extension sets met and stops the loop. In
                            // exclusion mode the first equal extension clears met and stops it, so
                            // met stays true only if the extension differs from every entry.
                            if(byOrder)
                            {
                                met=extention.equalsIgnoreCase(classArray[j]);
                                if(met)
                                    break;
                            }
                            else
                            {
                                met=!extention.equalsIgnoreCase(classArray[j]);
                                if(!met)
                                    break;
                            }
                        }
                        if(byOrder&&classParameter.equals("*"))
                            met=true;
                        if(!met)
                            continue;
                        // Counted before the copy; the rollback path in the catch subtracts it
                        // again.
                        classifiedFiles++;
                        // The type folder uses the extension as written in the file name, so
                        // "x.JPG" and "y.jpg" go to separate folders "JPG" and "jpg".
                        File classPath=
                            new File(new StringBuffer().append(destDir).
                                append(extention).toString());
                        if(!classPath.exists())
                        {
                            classPath.mkdir();//create file type directory
                        }
                        // Sorted files go straight into the type folder; the source subfolders are
                        // not kept in this mode.
                        newPath=
                            new StringBuffer().append(
                                destDir).append(extention).append(File.separator).
                                    append(filePath.substring(ps+1)).toString();
                        //move if delete source
                        if(deleteSource)
                        {
                            if(!owner.htmlSaver.moveFileWithResourcesByMode(filePath,newPath,owner.moveByRename))
                            {
                                if(1==owner.promptErrorChoice(
                                    new StringBuffer().append(moveErrorText).
                                        append(filePath).append(continueText).toString()))
                                {
                                    return;
                                }
                            }
                        }
                        else
                        {
                            if(unlicense)
                            {
                                if(!owner.htmlSaver.copyFileWithResources(filePath,newPath))
                                {
                                    if(1==owner.promptErrorChoice(
                                        new StringBuffer().append(copyErrorText).
                                            append(filePath).append(continueText).toString()))
                                    {
                                        return;
                                    }
                                }
                            }
                            else
                            {
                                if(!owner.htmlSaver.copyFile(filePath,newPath))
                                {
                                    if(1==owner.promptErrorChoice(
                                        new StringBuffer().append(copyErrorText).
                                            append(filePath).append(continueText).toString()))
                                    {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    else if(cmd=="classifyByKeyword")
                    {
                        // Tries entries from the highest index down and stops at the first whose
                        // parts all match, so one file is handled by at most one keyword.
                        for(int k=keywordLen-1;k>=0;k--)
                        {
                            KeywordEntry entry=(KeywordEntry)keywords.get(k);
                            String entryStr=entry.lowerKeyword;
                            //keyword parts split by |
                            String[] parts=entry.keywordParts;
                            boolean containText=true;
                            for(int j=0,partsLen=parts.length;j<partsLen;j++)
                            {
                                String word=parts[j];
                                //file name must contain every keyword part
                                if(!(fileNameLen>=word.length())||
                                   !(file.indexOf(word)>-1))
                                {
                                    containText=false;
                                    break;
                                }
                            }
                            if(containText)
                            {
                                String targetDir=entry.targetDir;
                                newPath=
                                    new StringBuffer().append(
                                        destDir).append(targetDir).append(
                                            filePath.substring(ps+1)).toString();
                                // Content matching only applies to text and html files when the
                                // content option is set; all other files are placed on the name
                                // match alone.
                                if(byContent&&txtFile)
                                {
                                    //file content contain keywords
                                    if(textUtil.containsTokens(true,filePath,entryStr,"|",20,true))
                                    {
                                        if(deleteSource)
                                        {
                                            if(!owner.htmlSaver.moveFileWithResourcesByMode(filePath,newPath,owner.moveByRename))
                                            {
                                                if(1==owner.promptErrorChoice(
                                                    new StringBuffer().append(moveErrorText).
                                                        append(filePath).append(continueText).toString()))
                                                {
                                                    return;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if(unlicense)
                                            {
                                                if(!owner.htmlSaver.copyFileWithResources(filePath,newPath))
                                                {
                                                    if(1==owner.promptErrorChoice(
                                                        new StringBuffer().append(copyErrorText).
                                                            append(filePath).append(continueText).toString()))
                                                    {
                                                        return;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                if(!owner.htmlSaver.copyFile(filePath,newPath))
                                                {
                                                    if(1==owner.promptErrorChoice(
                                                        new StringBuffer().append(copyErrorText).
                                                            append(filePath).append(continueText).toString()))
                                                    {
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        copiedFiles++;
                                    }
                                    else
                                    {
                                        // A content mismatch is recorded and, because of the break
                                        // below, no lower-index keyword is tried for this file.
                                        notMatches.add(filePath);
                                    }
                                }
                                //file name contain keywords
                                else
                                {
                                    if(deleteSource)
                                    {
                                        if(!owner.htmlSaver.moveFileWithResourcesByMode(filePath,newPath,owner.moveByRename))
                                        {
                                            if(1==owner.promptErrorChoice(
                                                new StringBuffer().append(moveErrorText).
                                                    append(filePath).append(continueText).toString()))
                                            {
                                                return;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if(unlicense)
                                        {
                                            if(!owner.htmlSaver.copyFileWithResources(filePath,newPath))
                                            {
                                                if(1==owner.promptErrorChoice(
                                                    new StringBuffer().append(copyErrorText).
                                                        append(filePath).append(continueText).toString()))
                                                {
                                                    return;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if(!owner.htmlSaver.copyFile(filePath,newPath))
                                            {
                                                if(1==owner.promptErrorChoice(
                                                    new StringBuffer().append(copyErrorText).
                                                        append(filePath).append(continueText).toString()))
                                                {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    copiedFiles++;
                                }
                                // Ends the keyword search after the first name match, whether or
                                // not the content check then passed.
                                break;
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    owner.toolkit.beep();
                    Object[] options={owner.classifyBundle.getString("rollbackText"),
                        owner.classifyBundle.getString("nextText"),
                            owner.classifyBundle.getString("terminateText")};
                    int choice=JOptionPane.showOptionDialog(owner,
                            new StringBuffer().append(
                                owner.classifyBundle.getString("interruptBecauseExceptionText")).
                                    append(e.toString()).append(
                                        owner.classifyBundle.getString("transactAndContinueText")).toString(),
                            "error",
                            JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            options,
                            options[0]);
                    // Rollback only runs while the source still exists, since a completed move may
                    // have removed it.
                    if(new File(filePath).exists()&&(choice==0||choice==-1))
                    {
                        //delete the last copy made for this file
                        File classPath=new File(newPath);
                        String extendName="";
                        int count=0,pointPos=newPath.lastIndexOf('.');
                        String prepath;
                        if(pointPos!=-1)
                        {
                            prepath=newPath.substring(0,pointPos);
                            extendName=newPath.substring(pointPos);
                        }
                        else
                            prepath=newPath;
                        // Copies that would clash with an existing name are written as
                        // prepath_cognominal(n).ext. The suffix is stripped so the probe always
                        // restarts from n=0. For "d/a.txt", the loop tests d/a.txt, then
                        // d/a_cognominal(0).txt, and so on; cogPath ends as the last one that
                        // exists, taken as the copy just made.
                        int subPathPos=prepath.lastIndexOf("_cognominal(");
                        if(subPathPos!=-1)
                        {
                            prepath=prepath.substring(0,subPathPos);
                        }
                        File cogPath=null;
                        while(classPath.exists())
                        {
                            cogPath=classPath;
                            classPath=new File(new StringBuffer().append(prepath).
                                append("_cognominal(").append(count).append(")").
                                    append(extendName).toString());
                            count++;
                        }
                        // A second probe looks for paths built from the name and the extension
                        // without its dot, such as "d/a_txt_cognominal(0)", "(1)" and so on. If
                        // any exists, the last one is removed as a directory; otherwise the file
                        // found by the first probe is deleted.
                        if(cogPath!=null)
                        {
                            String novelPath;
                            if(pointPos!=-1)
                            {
                                novelPath=new StringBuffer().append(prepath).append("_").
                                    append(extendName.substring(1)).toString();
                            }
                            else
                                novelPath=prepath;
                            subPathPos=novelPath.lastIndexOf("_cognominal(");
                            if(subPathPos!=-1)
                            {
                                novelPath=novelPath.substring(0,subPathPos);
                            }
                            String firstCogPath=
                                new StringBuffer().append(novelPath).
                                    append("_cognominal(0)").toString();
                            classPath=new File(firstCogPath);
                            count=0;
                            boolean directory=false;
                            while(classPath.exists())
                            {
                                directory=true;
                                count++;
                                cogPath=classPath;
                                firstCogPath=new StringBuffer().append(novelPath).
                                    append("_cognominal(").append(count).append(")").toString();
                                classPath=new File(firstCogPath);
                            }
                            if(directory)
                            {
                                // Retries the deletion until it succeeds or the user picks the
                                // second option; closing the dialog retries again.
                                while(!owner.htmlSaver.deleteDirectory(cogPath.getPath()))
                                {
                                    if(1==owner.askYesNo(
                                        new StringBuffer().append(
                                            owner.classifyBundle.getString("delFileOrDirErrorText")).
                                                append(cogPath.getPath()).append(
                                                    owner.classifyBundle.getString("tryAgainOrIgnoreText")).toString()))
                                        break;
                                }
                            }
                            else
                            {
                                while(!owner.htmlSaver.deleteFile(cogPath.getPath()))
                                {
                                    if(1==owner.askYesNo(
                                        new StringBuffer().append(
                                            owner.classifyBundle.getString("delFileOrDirErrorText")).
                                                append(cogPath.getPath()).append(
                                                    owner.classifyBundle.getString("tryAgainOrIgnoreText")).toString()))
                                        break;
                                }
                            }
                        }
                        //current file will be scanned once again
                        i--;
                        completed-=1;
                        // Only the by-type count is taken before the copy; the other tasks count a
                        // file after its copy, which a thrown copy never reached.
                        if(cmd=="classifyByClass")
                            classifiedFiles--;
                    }
                    else if(choice==2)
                    {
                        owner.controller.resetButtons();
                        owner.statusLabel.setText("");
                        owner.logArea.append(owner.classifyBundle.getString("stoppedText"));
                        return;
                    }
                }
            }
            owner.statusLabel.setText("");
            owner.logArea.append(owner.classifyBundle.getString("fileCategoriseCompletedText"));
            owner.logArea.append(owner.classifyBundle.getString("cleanningText"));
            // Scrolls the log view to its bottom so the newest lines are visible.
            owner.position.setLocation(0,owner.logArea.getHeight());
            owner.logScroll.getViewport().setViewPosition(owner.position);
            // Empty folders left in the source tree are removed only when moving; a failure is
            // reported but the summary is still shown.
            if(deleteSource&&!owner.htmlSaver.deleteDirectoryTree(sourceDir))
            { //can not delete all empty directories
                JOptionPane.showMessageDialog(owner,
                    new StringBuffer().append("Can not delete all empty directories in following path:\n").
                    append(sourceDir).toString(),
                    "error",JOptionPane.ERROR_MESSAGE);
            }
            owner.logArea.append(owner.classifyBundle.getString("cleanCompletedText"));
            owner.position.setLocation(0,owner.logArea.getHeight());
            owner.logScroll.getViewport().setViewPosition(owner.position);
            //show task result
            String tipstr="";
            // The move/copy word is only used in the summary for the extension copy task.
            String actionText=deleteSource?
                owner.classifyBundle.getString("moveText"):
                    owner.classifyBundle.getString("copyText");
            if(cmd=="copySpecClassFile")
                tipstr=
                    new StringBuffer().append(
                        owner.classifyBundle.getString("copySpecClassFile2Text")).
                            append(fileCount).append(",").append(actionText).
                                append(owner.classifyBundle.getString("copySpecClassFile3Text")).
                                    append(copiedFiles).toString();
            else if(cmd=="classifyByClass")
            {
                tipstr=
                    new StringBuffer().append(
                        owner.classifyBundle.getString("classifyByClass2Text")).
                            append(fileCount).append(",").append(
                                owner.classifyBundle.getString("classifyByClass3Text")).append(classifiedFiles).toString();
            }
            else if(cmd=="classifyByKeyword")
            {
                // The keyword summary ends with each unmatched-content path on its own line.
                int size=notMatches.size();
                tipstr=
                    new StringBuffer().append(
                        owner.classifyBundle.getString("classifyByKeyword2Text")).
                            append(fileCount).append(",").append(
                                owner.classifyBundle.getString("classifyByKeyword3Text")).
                                     append(copiedFiles).append(",").append(
                                         owner.classifyBundle.getString("classifyByKeyword4Text")).
                                             append(notMatches.size()).append(
                                                 owner.classifyBundle.getString("classifyByKeyword5Text")).toString();
                for(int i=0;i<size;i++)
                {
                    tipstr=new StringBuffer().append(tipstr).append(
                        (String)notMatches.get(i)).append("\n").toString();
                }
            }
            //add statistic information in message
            owner.logArea.setText(tipstr);
        }
        catch(Exception e)
        {
            // Catches anything not handled per file, such as a bad template priority, and stops
            // the timer if the scan was still being timed.
            if(owner.elapsedTimer.isRunning())
                owner.elapsedTimer.stop();
            JOptionPane.showMessageDialog(owner,e.toString(),"unknown error",
                JOptionPane.ERROR_MESSAGE);
            owner.logArea.append(owner.classifyBundle.getString("interruptBecauseExceptionText"));
        }
        // Reached after normal completion or the outer catch; returns inside the try skip it, so
        // most of them re-enable the execute button or call resetButtons themselves.
        owner.controller.resetButtons();
        }
    }
}
