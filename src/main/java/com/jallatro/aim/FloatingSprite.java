/*
 * Places one textured, two-sided plane in the world at a given position, then turns it a little
 * further each time spin is called while keeping it tilted onto its side.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameRenderer;

public final class FloatingSprite
{
	public Object3D plane=null;
	/**
	 * Accumulated turn about the Z axis in radians; it grows by 0.017 on each spin call and is
	 * never wrapped.
	 */
	float angle = 0f;
	public FloatingSprite(  SimpleVector aimPos , String textName )
	{
		float planeSize = 64f;
		plane = Primitives.getPlane( 1 ,  planeSize );
		plane.setTexture( textName );
		plane.scale( 1.5f );
		plane.setCulling( false );
		plane.setTransparency( 255 );
		plane.setAdditionalColor( 255 , 255 , 255 );
		plane.setTransparencyMode( Object3D.TRANSPARENCY_MODE_DEFAULT );
		plane.setVisibility( true );
		// Rotations turn about the point (-64, 0, 0) instead of the plane's centre.
		plane.setRotationPivot( new SimpleVector( -planeSize , 0 , 0 ) );
		plane.build();
		GameRenderer.world.addObject( plane );
		plane.clearTranslation();
		SimpleVector sv = new SimpleVector( aimPos );
		plane.translate( sv );
	}
	public final void spin( )
	{
		// Because rotation is rebuilt from zero on each call, the 90 degree X tilt is never
		// compounded and angle alone sets the turn. At 0.017 per call, a full turn takes about 370
		// calls.
		plane.clearRotation();
		angle += 0.017f;
		plane.rotateAxis( plane.getXAxis( ) , (float)Math.PI/2 );
		plane.rotateAxis( plane.getZAxis( ) , angle);
	}
}
