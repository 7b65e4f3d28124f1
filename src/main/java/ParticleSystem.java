/*
 * Animates a set of small red boxes as a particle fountain inside a VRML scene, as a Script node.
 * initialize reads the particle count, parses one Transform per particle, appends each to the
 * children of the node held in ParticlesIN, and pairs it with a Particles object in
 * myParticleArray. Each incoming event may update the stored bounding box of the Pendel node and,
 * for bboxPendel, recompute energyPoint from the sign of the Pendel rotation angle. Every event
 * then runs draw, which copies each particle's position into its Transform and advances all
 * particles one step, respawning expired ones at energyPoint. bboxPendelCenter should arrive
 * before bboxPendel, because energyPoint is built from the stored center.
 */
import vrml.BaseNode;
import vrml.Browser;
import vrml.Event;
import vrml.InvalidVRMLSyntaxException;
import vrml.field.ConstSFVec3f;
import vrml.field.MFNode;
import vrml.field.SFInt32;
import vrml.field.SFNode;
import vrml.field.SFRotation;
import vrml.field.SFVec3f;
import vrml.node.Node;
import vrml.node.Script;

public class ParticleSystem extends Script {
	
	private SFNode ParticlesIN;
	private int realNumParticles;
	private int firstParticleChild;
	
	private float[] tmpPendelBBox 			= new float[3];
	private float[]	tmpPendelBBoxCenter 	= new float[3];
	private float[] energyPoint 			= new float[3];
	private int maxparticle;
	Particles[] myParticleArray;
	
    // Initializing Script
    public void initialize ()
    {
    	System.out.println("###############################");
    	System.out.println("## ParticleSystem using JAVA ##");
    	System.out.println("###############################");
    	System.out.println("");
    	
    	System.out.println("Initializing java ... \n");
    	// The "particles" field sizes the array; zero leaves the system empty and a negative value
    	// makes the array allocation throw.
    	maxparticle = ((SFInt32) getField("particles")).getValue();
    	myParticleArray = new Particles[maxparticle];
    	
   
    	ParticlesIN = (SFNode) getField("ParticlesIN");
    	
    	// Each Transform created below is appended to this children field after any children the
    	// node already had; firstParticleChild lines its indices up with myParticleArray for draw.
    	MFNode nodeParticles = (MFNode) ((Node) ParticlesIN.getValue()).getExposedField("children");
    	firstParticleChild = nodeParticles.getSize();
    	
    
    	System.out.print("Create particles ... ");
    	for(int i = 0; i < maxparticle; i++)
    	{
    		// The "#ID" line is a VRML comment, so each parsed Transform carries its index only as
    		// text.
    		String codeVRML= 
    		"Transform { \n"+
    		" #ID"+i+"\n"+
    		"    translation 0 0 0 \n" +
    		"    scale 1 1 1 \n" +
    		"    children \n" +
    		"        Shape { \n" +
    		"            appearance Appearance { \n" +
    		"                material Material { \n" +
    		"                    emissiveColor 1 0 0 \n" +
    		"                } \n" +
    		"            } \n" +
    		"            geometry Box { \n" +
    		"                size 0.01 0.01 0.01 \n" +
    		"            } \n" +
    		"        } \n" +
    		"} \n";
    		
    		 // create a temporaly node.....
		    Browser browser = this.getBrowser();
		    BaseNode[] nodes = null;
			try {
				// The string holds a single Transform, so nodes[0] is the node appended below.
				nodes = browser.createVrmlFromString(codeVRML);
			} catch (InvalidVRMLSyntaxException e) {
				e.printStackTrace();
			}
			
		    // ...and add to particle system
		    nodeParticles.addValue(nodes[0]);
		   
		    //make a particle
		    myParticleArray[i] = new Particles();
		    
    	}
    	System.out.print("done\n"); 	
    	// Counts only the children appended above; draw indexes myParticleArray with it.
    	realNumParticles = nodeParticles.getSize() - firstParticleChild;
    	System.out.println("Number of particles created: "+realNumParticles);
    	
  
    	// start timer
    	starttime = System.currentTimeMillis();
    	
    }
    
	long runtime = 0;   	
	/**
	 * Set at the end of initialize; setTimer measures runtime in milliseconds from this moment.
	 */
	long starttime = 0;
   
	
	public void setTimer()
	{
		//set timer
    	long timeInMillis = System.currentTimeMillis();
    	runtime = timeInMillis - starttime;
	}

	
    // Process an event
    public void processEvent (Event event)
    {
    	String name = event.getName();
    
    	// This event only stores the center; energyPoint is not recomputed until the next
    	// bboxPendel event.
    	if(name.equals("bboxPendelCenter"))
    	{
    		ConstSFVec3f tmp_pendelCenter 		= (ConstSFVec3f) event.getValue();
    		// getValue copies the three components into the existing array.
    		tmp_pendelCenter.getValue(tmpPendelBBoxCenter);
    	}
    	
    	if(name.equals("bboxPendel"))
    	{
    		ConstSFVec3f tmp_pendelBBox 		= (ConstSFVec3f) event.getValue();
    		tmp_pendelBBox.getValue(tmpPendelBBox);
    
    		//get the position of an energy point of the pendel
    		SFNode myPendel 				= (SFNode) getField("Pendel");
    		
    		SFRotation pendelRotation 		= (SFRotation) ((Node) myPendel .getValue()).getExposedField("rotation");    	
    		float[] pendelRotationArray 	= new float[4];
    		pendelRotation.getValue(pendelRotationArray); //[axisx,axisy,axisz,angle]
    	
    		// The angle sign picks a lower corner of the box, inset by 0.1: center (0,0,0) and
    		// size (2,2,2) give (-0.9,-0.9,0) for a negative angle and (0.9,-0.9,0) otherwise.
    		if(pendelRotationArray[3] < 0.0f)
    		{
    			energyPoint[0] = tmpPendelBBoxCenter[0] - 0.5f * tmpPendelBBox[0] + 0.1f;
    			energyPoint[1] = tmpPendelBBoxCenter[1] - 0.5f * tmpPendelBBox[1] + 0.1f;
    			energyPoint[2] = tmpPendelBBoxCenter[2];  		
    		}
    		else
    		{
    			energyPoint[0] = tmpPendelBBoxCenter[0] + 0.5f * tmpPendelBBox[0] - 0.1f;
    			energyPoint[1] = tmpPendelBBoxCenter[1] - 0.5f * tmpPendelBBox[1] + 0.1f;
    			energyPoint[2] = tmpPendelBBoxCenter[2];  		
    		}
    	}
    	// Any event, whatever its name, advances the timer and draws one frame.
    	setTimer();
    	draw();
    }
    
    public void evolveParticle()
    {
     	for(int i = 0; i < realNumParticles; i++)
     	{
     		Particles p = myParticleArray[i];
     		// A living particle moves by its speed and loses decay per frame; lifetime 0.7 with
     		// decay 0.035 lasts 20 frames.
     		if(p.getLifetime() > 0.0f)
     		{
     			p.setPos(p.getPosX() + p.getSpeedX(), p.getPosY() + p.getSpeedY(), p.getPosZ() + p.getSpeedZ());
     			p.setLifetime(p.getLifetime() - p.getDecay());
     		}
     		else
     		{
     			// setAllNew puts the particle at the origin, so setPos must come after it to start
     			// the particle at energyPoint.
     			p.setAllNew();
     			p.setPos(energyPoint[0], energyPoint[1], energyPoint[2]);
     		}
     	}
    
    }
    
    public void draw()
    {
    
    	SFNode ParticlesIN = (SFNode) getField("ParticlesIN");
    	MFNode nodeParticles = (MFNode) ((Node) ParticlesIN.getValue()).getExposedField("children");
   
     	for(int i = 0; i < realNumParticles; i++)
    	 {
    		 Particles tmpParticle = myParticleArray[i];
    		 
    	 	// getPos returns the particle's own array, so changes made through myPos would alter the particle.
    	 	float[] myPos = tmpParticle.getPos();
    	 	
    	    // Sets particle position
    	 	SFVec3f set_translation = (SFVec3f) ((Node) nodeParticles.get1Value(firstParticleChild + i)).getEventIn("set_translation");
    	 	set_translation.setValue(myPos[0], myPos[1], myPos[2]);
    	 }
  
   	 // Evolving after the positions are sent means the Transforms show the state from before this
   	 // step until the next event.
   	 evolveParticle();
    	
    }
 
    private float rad(float deg)
    {
    	// rad(180) gives π.
    	return deg/180 * (float) Math.PI;
    }
 
    private float deg(float rad)
    {
    	return (rad*180)/(float) Math.PI;
    }
 
}
