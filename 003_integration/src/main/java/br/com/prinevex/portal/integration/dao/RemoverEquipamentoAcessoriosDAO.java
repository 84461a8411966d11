/*
 * Declares removal of equipment and accessories on an activation order: order detail, installer
 * CPF check, equipment technical data, accessory listing and lookup, and submitting equipment and
 * accessory data. Each method takes the UsuarioRequest and declares a checked Exception. The
 * String constants are the codes for the listing type and for the submit indicator.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface RemoverEquipamentoAcessoriosDAO {
	
	/**
	 * By their names, these codes choose listing accessories by serial or by quantity in
	 * listarAcessoriosEquipamento.
	 */
	public final static String TIPO_LISTA_ACESSORIO_SERIAL = "S";
	public final static String TIPO_LISTA_ACESSORIO_QUANTIDADE = "Q";
	/**
	 * By their names, these codes tell a removal from a removal with uninstall in the submit
	 * indicadorTipo argument.
	 */
	public final static String TIPO_SUBMETER_RETIRADA = "R";
	public final static String TIPO_SUBMETER_RETIRADA_DESINSTALACAO = "D";
	
	/**
	 * Same arguments as the activation detail of the service order queries.
	 */
	public OrdemServicoResponse detalharOrdemServicoAtivacao(final UsuarioRequest usuario, final Long idOs) throws Exception;
	
	/**
	 * The installer's CPF is checked against one order and one user id.
	 */
	public Response validarCpfInstalador(final UsuarioRequest usuario,
			final Long idOs, final Long idUsuario, final String cpfInstalador) throws Exception;
	
	public EquipamentoResponse recuperarInformacoesTecnicasEquipamento(final UsuarioRequest usuario,
			final Long idEquipamento) throws Exception;
	
	public ListaAcessoriosResponse listarAcessoriosEquipamento(final UsuarioRequest usuario,
			final Long idEquipamento, final String tipo) throws Exception;
	
	/**
	 * Takes order, user and model ids together with the equipment and the indicator code.
	 */
	public Response submeterDadosEquipamento(final UsuarioRequest usuario,
			final Long idOs, final Long idUsuario, final Long idModelo, final Equipamento equipamento, final String indicadorTipo) throws Exception;
	
	public AcessorioResponse recuperarAcessorioEquipamento(final UsuarioRequest usuario, final Long idEquipamento,
			final String serialOuCodigoAcessorio) throws Exception;
	
	/**
	 * Accessories are submitted against the equipment id and another model id, with the same
	 * indicator codes.
	 */
	public Response submeterDadosAcessorio(final UsuarioRequest usuario, final Long idEquipamento, final Long idOutroModelo,
			final Acessorio acessorio, final String indicadorTipo) throws Exception;
}
