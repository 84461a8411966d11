/*
 * Converts equipment-activation data between portal DTOs and the middleware, in both directions.
 * Outgoing, a Produto array becomes an XML list through escreverLista. Incoming, raw XML becomes
 * arrays or lists through lerLista and single flags through lerIndicador, and middleware DTOs are
 * handed to copiar with fresh portal objects. Several readers differ only in name and read the
 * same Combo or Acessorio type. The class declares no fields, so each call is independent.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.ativacao.informacoesTecnicas.InformacoesTecnicasDTO;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.AcessorioDTO;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoAcessorioInclusao;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.DetalheOrdemServicoDTO;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.resumido.DetalheOrdemServicoResumidoDTO;
import br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.detalhe.EquipamentoDTO;
import br.com.prinevex.middleware.service.ordemservico.reinstalacao.gerar.RetornoOrdemServicoRetiradaReinstalacao;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.AcessorioRestrito;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.OpcaoComboPosicaoInstalacao;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Produto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class AtivarEquipamentoDAOHelper extends XmlDAOHelper {

	/**
	 * Wraps the products in a root element named produtos, with one produto element per array
	 * entry; changing either tag name changes the XML that is sent.
	 */
	public String createXmlMateriaisUtilizados(Produto[] produtos) throws Exception {
		return escreverLista("produtos", "produto", produtos);
	}

	/**
	 * Reads a single OrdemServico from the body of the middleware return object, not from a raw
	 * string supplied by the caller.
	 */
	public OrdemServico createOrdemServicoRetiradaReinstalacao(RetornoOrdemServicoRetiradaReinstalacao retorno) throws Exception {
		return lerObjeto(retorno.getBody(), OrdemServico.class);
	}

	/**
	 * Reads in two steps: lerValor first takes the text under body, then lerLista reads that text
	 * as the option list. The array is copied into a new ArrayList because Arrays.asList alone
	 * gives a fixed-size view that rejects add and remove.
	 */
	public List<OpcaoComboPosicaoInstalacao> createOpcoesComboPosicaoInstalacao(String xml) throws Exception {
		return new ArrayList<OpcaoComboPosicaoInstalacao>(Arrays.asList(lerLista(lerValor(xml, "body"), OpcaoComboPosicaoInstalacao.class)));
	}

	public OrdemServico createOrdemServico(DetalheOrdemServicoDTO detalheOrdemServicoBorderoDTO) throws Exception {
		return copiar(detalheOrdemServicoBorderoDTO, new OrdemServico());
	}

	public OrdemServico createOrdemServicoResumida(DetalheOrdemServicoResumidoDTO detalheOrdemServicoResumidoDTO) throws Exception {
		return copiar(detalheOrdemServicoResumidoDTO, new OrdemServico());
	}

	public Acessorio createAcessorio(AcessorioDTO acessorioDTO) throws Exception {
		return copiar(acessorioDTO, new Acessorio());
	}

	public Combo[] createArrayLocalInstalacao(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Combo[] createArrayPortasInstalacao(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Produto[] createArrayProduto(String xml) throws Exception {
		return lerLista(xml, Produto.class);
	}

	public Acessorio[] createArrayAcessorio(String xml) throws Exception {
		return lerLista(xml, Acessorio.class);
	}

	/**
	 * Returns the boxed Boolean that lerIndicador reads for the reinstalacao element. createTroca
	 * and createPosicaoDisponivel below follow the same pattern with their own element names.
	 */
	public Boolean verificaReistalacaoAcessorio(String xml) throws Exception {
		return lerIndicador(xml, "reinstalacao");
	}

	/**
	 * Unlike the other Acessorio readers, this one passes acessorios as an element name to the
	 * three-argument lerLista overload.
	 */
	public Acessorio[] createArrayAcessorioRetirada(String xml) throws Exception {
		return lerLista(xml, "acessorios", Acessorio.class);
	}

	public Acessorio createAcessorioInclusao(RetornoAcessorioInclusao retornoAcessorioInclusao) throws Exception {
		return copiar(retornoAcessorioInclusao, new Acessorio());
	}

	public Equipamento createInformacoesTecnicas(InformacoesTecnicasDTO informacoesTecnicasDTO) throws Exception {
		return copiar(informacoesTecnicasDTO, new Equipamento());
	}

	public Combo[] createArrayMotivoRetirada(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Combo[] createArrayAcessoriosInclusao(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Acessorio[] createArrayAcessoriosAlteracao(String xml) throws Exception {
		return lerLista(xml, Acessorio.class);
	}

	/**
	 * Copied into an ArrayList for the same reason as the position options, so the returned list
	 * accepts add and remove.
	 */
	public List<AcessorioRestrito> createListAcessorioRestrito(String xml) throws Exception {
		return new ArrayList<AcessorioRestrito>(Arrays.asList(lerLista(xml, AcessorioRestrito.class)));
	}

	public Boolean createTroca(String xml) throws Exception {
		return lerIndicador(xml, "troca");
	}

	public Boolean createPosicaoDisponivel(String xml) throws Exception {
		return lerIndicador(xml, "posicaoDisponivel");
	}

	public Equipamento createEquipamento(EquipamentoDTO equipamentoDTO) throws Exception {
		return copiar(equipamentoDTO, new Equipamento());
	}
}
